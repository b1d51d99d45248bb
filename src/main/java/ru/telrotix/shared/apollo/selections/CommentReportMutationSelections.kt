/*
 * Lists the fields the comment-report mutation requests: "commentReport" is called with one
 * comment id, and only the reported comment's id and any error messages come back. As in the other
 * selection objects, inner lists are declared above the lists that reference them, because the
 * object initializes its properties in declaration order.
 */
package ru.telrotix.shared.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import ru.telrotix.shared.apollo.type.Comment
import ru.telrotix.shared.apollo.type.CommentMutationResult
import ru.telrotix.shared.apollo.type.GraphQLID
import ru.telrotix.shared.apollo.type.GraphQLString
import ru.telrotix.shared.apollo.type.UserError

public object CommentReportMutationSelections {
  private val __item: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __userErrors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __commentReport: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "item",
      type = Comment.type
    )
    .selections(__item)
    .build(),
    CompiledField.Builder(
      name = "userErrors",
      type = UserError.type.notNull().list().notNull()
    )
    .selections(__userErrors)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "commentReport",
      type = CommentMutationResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("commentId")
      ).build()
    ))
    .selections(__commentReport)
    .build()
  )
}

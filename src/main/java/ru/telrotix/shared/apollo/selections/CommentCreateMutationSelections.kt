/*
 * Lists, as compiled selections, what the comment-create mutation requests: the new comment with
 * its text, path, publish flag, creation time, recipe, parent comment's author, and its own author
 * with avatar image, plus a list of error messages. Selection lists are built innermost first and
 * attached to their fields with selections(), so each list must be declared above the list that
 * uses it. The single "comment" argument is an input object whose fields are filled from operation
 * variables.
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
import ru.telrotix.shared.apollo.type.GraphQLBoolean
import ru.telrotix.shared.apollo.type.GraphQLID
import ru.telrotix.shared.apollo.type.GraphQLString
import ru.telrotix.shared.apollo.type.Image
import ru.telrotix.shared.apollo.type.Recipe
import ru.telrotix.shared.apollo.type.User
import ru.telrotix.shared.apollo.type.UserError

public object CommentCreateMutationSelections {
  private val __recipe: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selection for the parent comment's author, which asks only for the name; the comment's own
   * author uses __createdBy1, which adds id and image, so the two lists cannot be merged even
   * though the field name is the same.
   */
  private val __createdBy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __parent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdBy",
      type = User.type.notNull()
    )
    .selections(__createdBy)
    .build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "filename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "extension",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Suffix 1 keeps this list apart from __createdBy above, because both belong to a field called
   * "createdBy" at different depths.
   */
  private val __createdBy1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type.notNull()
    )
    .selections(__image)
    .build()
  )

  private val __item: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "published",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "recipe",
      type = Recipe.type.notNull()
    )
    .selections(__recipe)
    .build(),
    CompiledField.Builder(
      name = "parent",
      type = Comment.type
    )
    .selections(__parent)
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdBy",
      type = User.type.notNull()
    )
    .selections(__createdBy1)
    .build()
  )

  private val __userErrors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __commentCreate: List<CompiledSelection> = listOf(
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
      name = "commentCreate",
      type = CommentMutationResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "comment",
        value = mapOf<String, Any?>(
          "text" to CompiledVariable("text"),
          "recipe" to CompiledVariable("recipeId"),
          "parent" to CompiledVariable("parentId")
        )
      ).build()
    ))
    .selections(__commentCreate)
    .build()
  )
}

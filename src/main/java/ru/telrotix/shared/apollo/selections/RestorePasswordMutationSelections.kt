/*
 * Holds the selection tree for the userRestore mutation, built inner level first so each private
 * list exists before the one that embeds it, ending at __root.
 */
package ru.telrotix.shared.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import ru.telrotix.shared.apollo.type.GraphQLID
import ru.telrotix.shared.apollo.type.GraphQLString
import ru.telrotix.shared.apollo.type.User
import ru.telrotix.shared.apollo.type.UserError
import ru.telrotix.shared.apollo.type.UserMutationResult

public object RestorePasswordMutationSelections {
  private val __item: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Each userErrors entry returns only its non-null message.
   */
  private val __userErrors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Same result shape as the other user mutations: a nullable item with its id and a required list
   * of non-null error entries.
   */
  private val __userRestore: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "item",
      type = User.type
    ).selections(__item).build(),
    CompiledField.Builder(
      name = "userErrors",
      type = UserError.type.notNull().list()
          .notNull()
    ).selections(__userErrors).build()
  )

  /**
   * The input object carries only the username variable plus clientType fixed to MOBILE; no
   * password is sent with this field.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userRestore",
      type = UserMutationResult.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "userRestore",
          value = mapOf<String, Any>(
            "username" to CompiledVariable("username"),
            "clientType" to "MOBILE"
          )
        ).build()
    )).selections(__userRestore).build()
  )
}

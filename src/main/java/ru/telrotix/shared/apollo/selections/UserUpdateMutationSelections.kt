/*
 * Holds the selection tree for the userUpdate mutation, which sends an id and a user input object
 * and reads back the item's id and any error messages.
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

public object UserUpdateMutationSelections {
  /**
   * Declared ahead of __userUpdate so it is already initialized when that list is built.
   */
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

  /**
   * item stays nullable, while userErrors is [UserError!]!, each entry selecting a non-null
   * message.
   */
  private val __userUpdate: List<CompiledSelection> = listOf(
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
   * Two arguments: id from the id variable, and user, an input object whose image field reads the
   * imageId variable and whose name field reads the name variable; nothing here is a literal.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userUpdate",
      type = UserMutationResult.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("id")
        ).build(),
        CompiledArgument.Builder(
          name = "user",
          value = mapOf<String, Any>(
            "image" to CompiledVariable("imageId"),
            "name" to CompiledVariable("name")
          )
        ).build()
    )).selections(__userUpdate).build()
  )
}

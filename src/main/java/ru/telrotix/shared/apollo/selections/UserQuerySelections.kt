/*
 * Holds the selection tree for the user query: the root user field takes an id and selects profile
 * data, including a nested image whose fields come from __image.
 */
package ru.telrotix.shared.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import ru.telrotix.shared.apollo.type.GraphQLBoolean
import ru.telrotix.shared.apollo.type.GraphQLID
import ru.telrotix.shared.apollo.type.GraphQLString
import ru.telrotix.shared.apollo.type.Image
import ru.telrotix.shared.apollo.type.User

public object UserQuerySelections {
  /**
   * Must stay above __user, which embeds it, because object properties initialize in declaration
   * order.
   */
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
   * Every field here is non-null except premiumUntil, so a response may carry premium while
   * premiumUntil is null.
   */
  private val __user: List<CompiledSelection> = listOf(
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
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "premium",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "premiumUntil",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The root user field itself is nullable, and its id argument reads the variable userId, so
   * callers must supply userId, not id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("userId")
        ).build()
    )).selections(__user).build()
  )
}

package ru.telrotix.shared.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import ru.telrotix.shared.apollo.type.GraphQLID
import ru.telrotix.shared.apollo.type.GraphQLString
import ru.telrotix.shared.apollo.type.User
import ru.telrotix.shared.apollo.type.UserError
import ru.telrotix.shared.apollo.type.UserMutationResult

public object UserUpdateMutationSelections {
  private val __item: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build()
  )

  private val __userErrors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build()
  )

  private val __userUpdate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "item",
      type = User.type
    ).selections(__item).build(),
    CompiledField.Builder(
      name = "userErrors",
      type = CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(UserError.type)
          ))
    ).selections(__userErrors).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userUpdate",
      type = CompiledGraphQL._notNull(UserMutationResult.type)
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

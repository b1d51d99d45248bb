/*
 * Describes the fields of a mutation that calls recipeLike with the operation's id and unset
 * variables. It reads back the affected recipe's id and likeCount.
 */
package ru.telrotix.shared.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import ru.telrotix.shared.apollo.type.GraphQLID
import ru.telrotix.shared.apollo.type.GraphQLInt
import ru.telrotix.shared.apollo.type.Recipe
import ru.telrotix.shared.apollo.type.RecipeMutationResult

public object LikeMutationSelections {
  private val __item: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * item is typed Recipe.type without notNull, so the result may hold no recipe. When a recipe is
   * present, it must carry both id and likeCount.
   */
  private val __recipeLike: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "item",
      type = Recipe.type
    ).selections(__item)
    .build()
  )

  /**
   * Both arguments are CompiledVariable values, so they are resolved from the operation's
   * variables of the same names when the mutation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recipeLike",
      type = RecipeMutationResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build(),
      CompiledArgument.Builder(
        name = "unset",
        value = CompiledVariable("unset")
      ).build()
    ))
    .selections(__recipeLike)
    .build()
  )
}

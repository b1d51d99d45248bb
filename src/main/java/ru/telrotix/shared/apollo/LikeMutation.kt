/*
 * Describes the GraphQL mutation that calls recipeLike with a required id and an optional unset
 * flag, and models its reply. The Apollo runtime writes both variables through
 * LikeMutation_VariablesAdapter in serializeVariables. It sends document() or id() as the
 * operation. It then decodes the response through adapter() into Data, RecipeLike and Item.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.adapter.LikeMutation_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.LikeMutation_VariablesAdapter
import ru.telrotix.shared.apollo.selections.LikeMutationSelections

public data class LikeMutation(
  public val id: String,
  public val unset: Optional<Boolean?> = Optional.Absent,
) : Mutation<LikeMutation.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    LikeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = LikeMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = ru.telrotix.shared.apollo.type.Mutation.type
  ).selections(LikeMutationSelections.__root).build()

  public data class Data(
    public val recipeLike: RecipeLike,
  ) : Mutation.Data

  /**
   * item is nullable, so a reply may carry no item; when one is present it holds the recipe id and
   * its likeCount.
   */
  public data class RecipeLike(
    public val item: Item?,
  )

  public data class Item(
    public val id: String,
    public val likeCount: Int,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e78ad47c0b5d7e835ca46734542ed0a194c2873f41ea3a360d309a65defb0dbd"

    /**
     * A getter, so the string is rebuilt on each read; ${'$'} puts a literal dollar sign before
     * each GraphQL variable name instead of starting a Kotlin template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation like(${'$'}id: ID!, ${'$'}unset: Boolean) { recipeLike(id: ${'$'}id, unset: ${'$'}unset) { item { id likeCount } } }"

    public const val OPERATION_NAME: String = "like"
  }
}

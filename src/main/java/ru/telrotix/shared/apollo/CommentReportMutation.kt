/*
 * Apollo mutation that reports one comment by its id. The data class holds that single required
 * variable and writes it through the variables adapter. The response adapter reads the reply into
 * Data, whose commentReport holds a nullable item with only the id, plus a list of user errors.
 * id, document and name return the companion constants.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.adapter.CommentReportMutation_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.CommentReportMutation_VariablesAdapter
import ru.telrotix.shared.apollo.selections.CommentReportMutationSelections

public data class CommentReportMutation(
  public val commentId: String,
) : Mutation<CommentReportMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    CommentReportMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = CommentReportMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = ru.telrotix.shared.apollo.type.Mutation.type
  ).selections(CommentReportMutationSelections.__root).build()

  public data class Data(
    public val commentReport: CommentReport,
  ) : Mutation.Data

  /**
   * item may be null, so callers check it along with userErrors.
   */
  public data class CommentReport(
    public val item: Item?,
    public val userErrors: List<UserError>,
  )

  public data class Item(
    public val id: String,
  )

  public data class UserError(
    public val message: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "18ce821d072315539d51a1475f0feabf8b7ddea9c172c0c8792a3d496108caf5"

    /**
     * The ${'$'} sequences put literal dollar signs in the text. The document maps the commentId
     * variable onto the id argument.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation commentReport(${'$'}commentId: ID!) { commentReport(id: ${'$'}commentId) { item { id } userErrors { message } } }"

    public const val OPERATION_NAME: String = "commentReport"
  }
}

/*
 * Describes a GraphQL mutation that sends only a username and reads back an optional item id plus
 * a list of error messages. It follows the same path as the register mutation. Companion constants
 * supply the text, name and id, the variables adapter writes username, and adapter() with
 * rootField() parse the reply into Data.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.adapter.RestorePasswordMutation_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.RestorePasswordMutation_VariablesAdapter
import ru.telrotix.shared.apollo.selections.RestorePasswordMutationSelections

data class RestorePasswordMutation(val username: String) : Mutation<RestorePasswordMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes username as the only variable, and it must match the $username declared in
    // OPERATION_DOCUMENT.
    RestorePasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<RestorePasswordMutation.Data> =
      RestorePasswordMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = ru.telrotix.shared.apollo.type.Mutation.type
      ).selections(RestorePasswordMutationSelections.__root).build()

  public data class Data(
    public val userRestore: UserRestore,
  ) : Mutation.Data

  public data class Item(
    public val id: String,
  )

  public data class UserError(
    public val message: String,
  )

  /**
   * item is nullable and userErrors is a non-null list that may be empty, so callers check both.
   */
  public data class UserRestore(
    public val item: Item?,
    public val userErrors: List<UserError>,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "cde0ba4f4427ab3e48148b62f66015e1ec544502a92a594e0a309ebddb889ba0"

    public val OPERATION_DOCUMENT: String =
        buildString {
          append("mutation restorePassword(")
          // A separate append yields the literal dollar sign, so Kotlin does not read $username as
          // a template.
          append("${'$'}")
          append("username: String!) { userRestore(userRestore: { username: ")
          append("${'$'}")
          // clientType is fixed to MOBILE in the text rather than taken from a variable, so
          // callers cannot change it.
          append("username clientType: MOBILE } ) { item { id } userErrors { message } } }")
        }

    public const val OPERATION_NAME: String = "restorePassword"
  }
}

/*
 * Describes a GraphQL mutation that sends a username and password and reads back an optional item
 * id plus a list of error messages. The Apollo runtime takes the request text, name and id from
 * the shared companion constants, writes this instance's two fields as variables, and parses the
 * reply into Data through adapter() and rootField().
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.adapter.RegisterMutation_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.RegisterMutation_VariablesAdapter
import ru.telrotix.shared.apollo.selections.RegisterMutationSelections

data class RegisterMutation(val username: String, val password: String) : Mutation<RegisterMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The variables adapter writes both fields of this instance, and their names must match the
    // $username and $password declared in OPERATION_DOCUMENT.
    RegisterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<RegisterMutation.Data> =
      RegisterMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = ru.telrotix.shared.apollo.type.Mutation.type
      ).selections(RegisterMutationSelections.__root).build()

  public data class Data(
    public val userRegister: UserRegister,
  ) : Mutation.Data

  public data class Item(
    public val id: String,
  )

  public data class UserError(
    public val message: String,
  )

  /**
   * item is nullable but userErrors is not, so callers check item before reading its id.
   */
  public data class UserRegister(
    public val item: Item?,
    public val userErrors: List<UserError>,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "93689eb22117fb7a7c5972332151460a14f8f9bf43c03a29f4aa87ded62ce498"

    public val OPERATION_DOCUMENT: String =
        buildString {
          append("mutation register(")
          // Appends a literal dollar sign, because one typed inside a Kotlin string would start a
          // template, so each variable reference takes two appends.
          append("${'$'}")
          append("username: String!, ")
          append("${'$'}")
          append("password: String!) { userRegister(userRegister: { username: ")
          append("${'$'}")
          append("username password: ")
          append("${'$'}")
          // clientType is fixed to MOBILE in the text, so no instance can send another value.
          append("password clientType: MOBILE } ) { item { id } userErrors { message } } }")
        }

    public const val OPERATION_NAME: String = "register"
  }
}

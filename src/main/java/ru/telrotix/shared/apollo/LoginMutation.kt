/*
 * Describes the GraphQL login mutation, which sends a username and password to userLogin and
 * models its reply. The runtime writes both variables through LoginMutation_VariablesAdapter in
 * serializeVariables, then sends the document or its id. It decodes the response via adapter()
 * into Data, whose UserLogin holds an optional Item and a list of UserError messages.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.adapter.LoginMutation_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.LoginMutation_VariablesAdapter
import ru.telrotix.shared.apollo.selections.LoginMutationSelections

public data class LoginMutation(
  public val username: String,
  public val password: String,
) : Mutation<LoginMutation.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    LoginMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = LoginMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selections at the schema's Mutation type under the name data, the same
   * shape the response adapter reads.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = ru.telrotix.shared.apollo.type.Mutation.type
  ).selections(LoginMutationSelections.__root).build()

  public data class Data(
    public val userLogin: UserLogin,
  ) : Mutation.Data

  /**
   * item is nullable, and userErrors is a non-null list that may be empty; each UserError carries
   * only a message.
   */
  public data class UserLogin(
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
        "9c6e4bfb128cfc8dc1f2c01c409f433d66d87efa79e9f364753867ca68dc0067"

    /**
     * Both variables go in as fields of one object literal for the userLogin argument; the getter
     * rebuilds this string on each read.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation login(${'$'}username: String!, ${'$'}password: String!) { userLogin(userLogin: { username: ${'$'}username password: ${'$'}password } ) { item { id } userErrors { message } } }"

    public const val OPERATION_NAME: String = "login"
  }
}

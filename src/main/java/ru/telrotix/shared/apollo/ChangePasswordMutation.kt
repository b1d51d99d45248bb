/*
 * Defines a GraphQL mutation that changes a user's password, sending the new password, the old
 * password and an optional token, and reading back the changed user's id or a list of error
 * messages. The Apollo runtime writes the variables through serializeVariables and sends the
 * document or its id. It then decodes the reply through adapter() into the nested Data,
 * UserChangePassword, Item and UserError classes.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

import ru.telrotix.shared.apollo.adapter.ChangePasswordMutation_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.ChangePasswordMutation_VariablesAdapter
import ru.telrotix.shared.apollo.selections.ChangePasswordMutationSelections

public data class ChangePasswordMutation(
  public val newPassword: String,
  public val oldPassword: String,
  public val token: Optional<String?> = Optional.Absent
) : Mutation<ChangePasswordMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ChangePasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = ChangePasswordMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Mutation type, and its selections
   * describe the shape of the reply to the runtime.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ru.telrotix.shared.apollo.type.Mutation.type
  )
      .selections(ChangePasswordMutationSelections.__root)
      .build()

  public data class Data(
    public val userChangePassword: UserChangePassword
  ) : Mutation.Data

  /**
   * item may be null, while userErrors is always a list that can be empty, so callers check both.
   */
  public data class UserChangePassword(
    public val item: Item?,
    public val userErrors: List<UserError>
  )

  public data class Item(
    public val id: String
  )

  public data class UserError(
    public val message: String
  )

  public companion object {
    public const val OPERATION_ID: String =
        "ed61d2836a2d91a365eb407c3dd5ee503b0a69414f4c6f304e12d6bd3cc12bb9"

    /**
     * The dollar signs are escaped so that Kotlin keeps them as GraphQL variable markers. $token
     * has no !, so it is nullable, which matches Optional<String?>.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation changePassword(\$newPassword: String!, \$oldPassword: String!, \$token: String) { userChangePassword(newPassword: \$newPassword, oldPassword: \$oldPassword, token: \$token) { item { id } userErrors { message } } }"

    public const val OPERATION_NAME: String = "changePassword"
  }
}

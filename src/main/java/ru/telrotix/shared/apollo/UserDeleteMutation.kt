/*
 * Apollo mutation that deletes a user by id. The data class carries that one required variable and
 * writes it through the variables adapter. The response adapter reads the reply into Data, where
 * userDelete holds a nullable item carrying just the id, plus a list of user errors. id, document
 * and name return the companion constants, and rootField links the root selections.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.adapter.UserDeleteMutation_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.UserDeleteMutation_VariablesAdapter
import ru.telrotix.shared.apollo.selections.UserDeleteMutationSelections

public data class UserDeleteMutation(
  public val id: String,
) : Mutation<UserDeleteMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    UserDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = UserDeleteMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = ru.telrotix.shared.apollo.type.Mutation.type
  ).selections(UserDeleteMutationSelections.__root).build()

  public data class Data(
    public val userDelete: UserDelete,
  ) : Mutation.Data

  public data class UserDelete(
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
        "778b70dddcedd3ecc1220991d3de0a5828dc01f518b04c620409476f39ef97b1"

    /**
     * ${'$'} yields a literal dollar sign, and the request declares id as a required ID.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation userDelete(${'$'}id: ID!) { userDelete(id: ${'$'}id) { item { id } userErrors { message } } }"

    public const val OPERATION_NAME: String = "userDelete"
  }
}

/*
 * Describes a GraphQL mutation that sends a user id, an image id and a name, and reads back the
 * updated item's id together with any user errors. serializeVariables passes the constructor
 * properties to the generated variables adapter. adapter() parses the response into the nested
 * Data, UserUpdate, Item and UserError classes, and rootField() describes the same selection tree
 * under the root name data.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

import ru.telrotix.shared.apollo.adapter.UserUpdateMutation_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.UserUpdateMutation_VariablesAdapter
import ru.telrotix.shared.apollo.selections.UserUpdateMutationSelections

data class UserUpdateMutation(
  val id: String,
  val imageId: String,
  val name: String,
) : Mutation<UserUpdateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      UserUpdateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UserUpdateMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.telrotix.shared.apollo.type.Mutation.type,
  )
      .selections(UserUpdateMutationSelections.__root)
      .build()

  data class Data(
    val userUpdate: UserUpdate,
  ) : Mutation.Data

  data class UserUpdate(
    val item: Item?,
    val userErrors: List<UserError>,
  )

  data class Item(
    val id: String,
  )

  data class UserError(
    val message: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "5e3c153ece63ad899229564af04dc1d125ef6996bb39c2b18a59760e96dafa6b"

    /**
     * ${'$'} writes a literal dollar sign, because a bare $id in a Kotlin string would be read as
     * template interpolation. The three variables match the constructor properties, and imageId
     * and name are nested into an inline user input object.
     */
    val OPERATION_DOCUMENT: String =
        "mutation userUpdate(${'$'}id: ID!, ${'$'}imageId: ID!, ${'$'}name: String!) { userUpdate(id: ${'$'}id, user: { image: ${'$'}imageId name: ${'$'}name } ) { item { id } userErrors { message } } }"

    const val OPERATION_NAME: String = "userUpdate"
  }
}

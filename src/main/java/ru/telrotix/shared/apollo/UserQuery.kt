/*
 * Describes a GraphQL query for one user by id, with the user's name, image and premium fields.
 * The userId property is written as the $userId variable by UserQuery_VariablesAdapter, and
 * OPERATION_DOCUMENT is the query text that is sent. The response's data object is read by
 * UserQuery_ResponseAdapter into the nested Data, User and Image classes. rootField gives the same
 * selection set in compiled form from UserQuerySelections.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.adapter.UserQuery_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.UserQuery_VariablesAdapter
import ru.telrotix.shared.apollo.selections.UserQuerySelections

public data class UserQuery(
  public val userId: String,
) : Query<UserQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    UserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that the braces of the JSON data object are read and
   * written around it.
   */
  public override fun adapter(): Adapter<Data> = UserQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = ru.telrotix.shared.apollo.type.Query.type
  ).selections(UserQuerySelections.__root).build()

  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val id: String,
    public val name: String,
    public val image: Image,
    public val premium: Boolean,
    public val premiumUntil: String?,
  )

  public data class Image(
    public val id: String,
    public val filename: String,
    public val extension: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "ad8bb229cd4efedb3cae2ea5edd9b36c25142a7e8f75b221296ff0c9d9b1db2b"

    /**
     * ${'$'} puts a literal dollar sign in the text, so $userId stays a GraphQL variable rather
     * than a Kotlin template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query user(${'$'}userId: ID!) { user(id: ${'$'}userId) { id name image { id filename extension } premium premiumUntil } }"

    public const val OPERATION_NAME: String = "user"
  }
}

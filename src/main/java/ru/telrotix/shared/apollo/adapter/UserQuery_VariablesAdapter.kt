/*
 * Writes UserQuery's userId as the single JSON variable the query sends; fromJson always throws
 * IllegalStateException because variables are never parsed.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.telrotix.shared.apollo.UserQuery

public object UserQuery_VariablesAdapter : Adapter<UserQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserQuery,
  ): Unit {
    // The key has to match $userId in UserQuery.OPERATION_DOCUMENT, or the server finds that
    // required variable missing.
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}

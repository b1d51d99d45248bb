/*
 * Writes the user-delete mutation's only variable, id, as a JSON name/value pair; reading
 * variables back is refused with IllegalStateException.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.telrotix.shared.apollo.UserDeleteMutation

public object UserDeleteMutation_VariablesAdapter : Adapter<UserDeleteMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDeleteMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * No braces are written here, so the caller must have opened the JSON object that holds the
   * variables.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDeleteMutation,
  ): Unit {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

/*
 * Writes a user-update mutation's id, imageId and name as JSON name/value pairs, in that order;
 * fromJson always throws IllegalStateException because variables are only sent.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.telrotix.shared.apollo.UserUpdateMutation

public object UserUpdateMutation_VariablesAdapter : Adapter<UserUpdateMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserUpdateMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * None of the three is Optional, so every key is written on every call, each through
   * StringAdapter as a non-null string.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserUpdateMutation,
  ): Unit {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("imageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageId)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}

/*
 * Writes a registration mutation's username and password as JSON name/value pairs, in that order;
 * fromJson always throws IllegalStateException since these variables are only sent.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.telrotix.shared.apollo.RegisterMutation

public object RegisterMutation_VariablesAdapter : Adapter<RegisterMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Both values go through StringAdapter as non-null strings, and no object braces are written, so
   * the caller supplies the enclosing JSON object.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterMutation,
  ): Unit {
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
  }
}

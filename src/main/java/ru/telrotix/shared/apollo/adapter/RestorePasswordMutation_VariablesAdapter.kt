/*
 * Writes the password-restore mutation's single variable, username, as a JSON name/value pair;
 * fromJson always throws IllegalStateException, as these variables are only ever sent.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.telrotix.shared.apollo.RestorePasswordMutation

public object RestorePasswordMutation_VariablesAdapter : Adapter<RestorePasswordMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestorePasswordMutation =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RestorePasswordMutation,
  ): Unit {
    // Opens no JSON object of its own; the key is the GraphQL variable name the server matches.
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
  }
}

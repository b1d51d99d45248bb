/*
 * Writes a like mutation's variables as JSON: id always, and unset only when it is
 * Optional.Present; fromJson always throws IllegalStateException.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.telrotix.shared.apollo.LikeMutation

public object LikeMutation_VariablesAdapter : Adapter<LikeMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeMutation =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LikeMutation,
  ): Unit {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Absent leaves the unset key out entirely. Present(true) writes "unset": true, and
    // Present(null) writes "unset": null, because the present() adapter unwraps the Optional and
    // NullableBooleanAdapter allows null.
    if (value.unset is Optional.Present) {
      writer.name("unset")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.unset)
    }
  }
}

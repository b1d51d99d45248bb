/*
 * Writes a password-change mutation's variables as JSON name/value pairs: newPassword and
 * oldPassword always, and token only when it is Optional.Present. Nothing is read back.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import ru.telrotix.shared.apollo.ChangePasswordMutation

public object ChangePasswordMutation_VariablesAdapter : Adapter<ChangePasswordMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * No object braces are written here, so the caller must already have opened the JSON object.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangePasswordMutation,
  ): Unit {
    writer.name("newPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.newPassword)
    writer.name("oldPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.oldPassword)
    // An Absent token writes no key at all, while Present(null) writes "token": null through the
    // present() adapter, which unwraps the Optional.
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
  }
}

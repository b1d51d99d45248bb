/*
 * Writes a comment-creation mutation's variables as JSON: text and recipeId always, and parentId
 * only when it is Optional.Present. Reading them back is refused.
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
import ru.telrotix.shared.apollo.CommentCreateMutation

public object CommentCreateMutation_VariablesAdapter : Adapter<CommentCreateMutation> {
  /**
   * Variables only flow out to the server, so any call throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentCreateMutation =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentCreateMutation,
  ): Unit {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("recipeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.recipeId)
    // With parentId Absent the output holds only text and recipeId; Present(null) adds "parentId":
    // null, and Present("c1") adds "parentId": "c1".
    if (value.parentId is Optional.Present) {
      writer.name("parentId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.parentId)
    }
  }
}

/*
 * Writes a comment-report mutation's single variable, commentId, as one JSON name/value pair;
 * fromJson always throws IllegalStateException because these variables are only written.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.telrotix.shared.apollo.CommentReportMutation

public object CommentReportMutation_VariablesAdapter : Adapter<CommentReportMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentReportMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes no braces, so it must be called inside a JSON object the caller has opened.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentReportMutation,
  ): Unit {
    writer.name("commentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.commentId)
  }
}

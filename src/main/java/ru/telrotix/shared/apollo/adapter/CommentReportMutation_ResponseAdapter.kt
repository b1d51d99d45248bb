/*
 * Converts the JSON response of the comment report mutation to and from CommentReportMutation
 * model objects, with one nested adapter per object level. Data delegates to CommentReport, which
 * delegates to Item and UserError through obj(), which handles the enclosing braces of each nested
 * object. Each fromJson collects matched fields in a loop and then builds the model; each toJson
 * writes every field by name in a fixed order.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.CommentReportMutation

@Suppress(
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RemoveRedundantQualifierName",
  "UNUSED_CHANGED_VALUE",
)
object CommentReportMutation_ResponseAdapter {
  /**
   * Top-level adapter for the mutation's data object, whose only field is commentReport.
   */
  object Data: Adapter<CommentReportMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "commentReport",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentReportMutation.Data {
      var _commentReport: CommentReportMutation.CommentReport? = null
      while (true) {
        // selectName yields the position of the next field name in RESPONSE_NAMES, so fields may
        // arrive in any order; any other result ends the loop through the else branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _commentReport = CommentReport.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CommentReportMutation.Data(
        commentReport = _commentReport!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentReportMutation.Data) {
      writer.name("commentReport")
      CommentReport.obj().toJson(writer, customScalarAdapters, value.commentReport)
    }
  }

  object CommentReport: Adapter<CommentReportMutation.CommentReport> {
    val RESPONSE_NAMES: List<String> = listOf(
      "item",
      "userErrors",
    )
    /**
     * Reads an optional item and a required list of user errors.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentReportMutation.CommentReport {
      var _item: CommentReportMutation.Item? = null
      var _userErrors: List<CommentReportMutation.UserError>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null, so a missing item is a valid result
          // and is not asserted below.
          0 -> _item = Item.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() expects a JSON array and decodes each element as a UserError object, so an
          // empty array gives an empty list.
          1 -> _userErrors = UserError.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CommentReportMutation.CommentReport(
        item = _item,
        userErrors = _userErrors!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentReportMutation.CommentReport) {
      writer.name("item")
      // Writes JSON null when value.item is null.
      Item.obj().nullable().toJson(writer, customScalarAdapters, value.item)
      writer.name("userErrors")
      UserError.obj().list().toJson(writer, customScalarAdapters, value.userErrors)
    }
  }

  object Item: Adapter<CommentReportMutation.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentReportMutation.Item {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id is read as a plain string with no custom scalar mapping.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when the item object carries no id field.
      return CommentReportMutation.Item(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentReportMutation.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object UserError: Adapter<CommentReportMutation.UserError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "message",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentReportMutation.UserError {
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when a user error object carries no message field.
      return CommentReportMutation.UserError(
        message = _message!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentReportMutation.UserError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}

/*
 * Converts the JSON response of the password-restore mutation to and from its typed objects. Data
 * reads the single userRestore object through UserRestore. UserRestore reads an optional item
 * through Item and a required array of errors through UserError. Each fromJson walks the current
 * object's keys with selectName against its RESPONSE_NAMES, keeps each matched value in a local,
 * and builds the result once the loop ends. Each toJson writes the same keys in the same order.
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
import ru.telrotix.shared.apollo.RestorePasswordMutation

public object RestorePasswordMutation_ResponseAdapter {
  public object Data : Adapter<RestorePasswordMutation.Data> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches below are
     * keyed on those positions.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userRestore")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestorePasswordMutation.Data {
      // This stays null until the key is read, so the !! below throws if the response lacked
      // userRestore or carried null for it.
      var _userRestore: RestorePasswordMutation.UserRestore? = null
      while (true) {
        // Any result other than 0 ends the loop. A key seen twice just overwrites the local with
        // its later value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that the braces of the userRestore object are
          // consumed around its fields.
          0 -> _userRestore = UserRestore.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RestorePasswordMutation.Data(
        userRestore = _userRestore!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RestorePasswordMutation.Data
    ) {
      writer.name("userRestore")
      UserRestore.obj().toJson(writer, customScalarAdapters, value.userRestore)
    }
  }

  public object Item : Adapter<RestorePasswordMutation.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestorePasswordMutation.Item {
      // The id is required: a missing or null id makes the !! below throw instead of building an
      // Item.
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RestorePasswordMutation.Item(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RestorePasswordMutation.Item
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object UserError : Adapter<RestorePasswordMutation.UserError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestorePasswordMutation.UserError {
      // The message is required in the same way, so an error entry without a message fails the
      // whole response.
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RestorePasswordMutation.UserError(
        message = _message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RestorePasswordMutation.UserError
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  public object UserRestore : Adapter<RestorePasswordMutation.UserRestore> {
    public val RESPONSE_NAMES: List<String> = listOf("item", "userErrors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestorePasswordMutation.UserRestore {
      // This is left null when the key is missing or its value is JSON null. Both cases end up as
      // item = null, because this field is never forced with !!.
      var _item: RestorePasswordMutation.Item? = null
      // An empty array gives an empty list and passes the !! check; only a missing or null key
      // throws.
      var _userErrors: List<RestorePasswordMutation.UserError>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null through as null instead of handing it to the Item object
          // reader.
          0 -> _item = Item.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the UserError object reader to each element in
          // turn.
          1 -> _userErrors = UserError.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return RestorePasswordMutation.UserRestore(
        item = _item,
        userErrors = _userErrors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RestorePasswordMutation.UserRestore
    ) {
      // A null item is written as an explicit JSON null, not skipped, so both keys always appear.
      writer.name("item")
      Item.obj().nullable().toJson(writer, customScalarAdapters, value.item)
      writer.name("userErrors")
      UserError.obj().list().toJson(writer, customScalarAdapters,
          value.userErrors)
    }
  }
}

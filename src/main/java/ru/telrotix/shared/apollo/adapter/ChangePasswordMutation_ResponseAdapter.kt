/*
 * Converts the JSON response of ChangePasswordMutation to and from its data classes. Data
 * delegates to UserChangePassword, which delegates to Item as a nullable object and to UserError
 * as a list. Each fromJson loops over selectName against its RESPONSE_NAMES, stores matched values
 * in nullable locals, and then builds the result, using !! to enforce required fields. Each toJson
 * writes the same fields in the same order.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.telrotix.shared.apollo.ChangePasswordMutation

object ChangePasswordMutation_ResponseAdapter {
  object Data : Adapter<ChangePasswordMutation.Data> {
    /**
     * The order of this list matters: selectName returns the position of the matched name, and the
     * when branches below test those same positions.
     */
    val RESPONSE_NAMES: List<String> = listOf("userChangePassword")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation.Data {
      var _userChangePassword: ChangePasswordMutation.UserChangePassword? = null
      // Fields are read in whatever order the JSON presents them, and any selectName result other
      // than a handled index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userChangePassword =
              UserChangePassword.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacked userChangePassword, the !! throws a NullPointerException, since the
      // field is non-null in Data.
      return ChangePasswordMutation.Data(
        userChangePassword = _userChangePassword!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePasswordMutation.Data
    ) {
      // Only the name and value are written here; the enclosing object braces come from the obj()
      // wrapper the caller applies.
      writer.name("userChangePassword")
      UserChangePassword.obj().toJson(writer, customScalarAdapters, value.userChangePassword)
    }
  }

  object UserChangePassword : Adapter<ChangePasswordMutation.UserChangePassword> {
    val RESPONSE_NAMES: List<String> = listOf("item", "userErrors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation.UserChangePassword {
      var _item: ChangePasswordMutation.Item? = null
      var _userErrors: List<ChangePasswordMutation.UserError>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets an explicit JSON null produce a null item instead of failing.
          0 -> _item = Item.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the UserError object adapter to each element, so
          // an empty array gives an empty list.
          1 -> _userErrors = UserError.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // item may stay null when the field is absent, but userErrors must have been present, or the
      // !! throws.
      return ChangePasswordMutation.UserChangePassword(
        item = _item,
        userErrors = _userErrors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePasswordMutation.UserChangePassword
    ) {
      writer.name("item")
      Item.obj().nullable().toJson(writer, customScalarAdapters, value.item)
      writer.name("userErrors")
      UserError.obj().list().toJson(writer, customScalarAdapters, value.userErrors)
    }
  }

  object Item : Adapter<ChangePasswordMutation.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation.Item {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChangePasswordMutation.Item(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePasswordMutation.Item
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object UserError : Adapter<ChangePasswordMutation.UserError> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation.UserError {
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same required-field rule applies here: an error object without a message makes the !!
      // throw.
      return ChangePasswordMutation.UserError(
        message = _message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePasswordMutation.UserError
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}

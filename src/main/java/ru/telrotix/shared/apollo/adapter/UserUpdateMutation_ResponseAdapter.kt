/*
 * Converts the JSON response of the user-update mutation into nested UserUpdateMutation values and
 * back, with one adapter object per nesting level. Data reads the "userUpdate" object through
 * UserUpdate, which reads an optional "item" through Item and a "userErrors" array through
 * UserError. Each fromJson gathers fields into local variables while selectName matches keys
 * against RESPONSE_NAMES, and builds the value only at the end, so keys may arrive in any order.
 * Each toJson writes names and values in a fixed order, and wrapping a nested adapter in obj()
 * opens and closes its JSON object.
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
import ru.telrotix.shared.apollo.UserUpdateMutation

public object UserUpdateMutation_ResponseAdapter {
  public object Data : Adapter<UserUpdateMutation.Data> {
    /**
     * Positions in this list are the indexes selectName returns, so the when branches below depend
     * on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userUpdate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserUpdateMutation.Data {
      var _userUpdate: UserUpdateMutation.UserUpdate? = null

      // Loops until selectName reports no further matching name; if a key repeats in the input,
      // its later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userUpdate = UserUpdate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The `!!` throws NullPointerException when "userUpdate" was absent or null, because the
      // field is required.
      return UserUpdateMutation.Data(
        userUpdate = _userUpdate!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserUpdateMutation.Data,
    ) {
      writer.name("userUpdate")
      UserUpdate.obj().toJson(writer, customScalarAdapters, value.userUpdate)
    }
  }

  public object UserUpdate : Adapter<UserUpdateMutation.UserUpdate> {
    public val RESPONSE_NAMES: List<String> = listOf("item", "userErrors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserUpdateMutation.UserUpdate {
      var _item: UserUpdateMutation.Item? = null
      var _userErrors: List<UserUpdateMutation.UserError>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null through as null, and an absent key also leaves _item
          // null, so the two cases cannot be told apart afterwards.
          0 -> _item = Item.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies UserError to each element; an empty array gives
          // an empty list.
          1 -> _userErrors = UserError.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike item, userErrors is required, so a missing array fails here with
      // NullPointerException instead of yielding an empty list.
      return UserUpdateMutation.UserUpdate(
        item = _item,
        userErrors = _userErrors!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserUpdateMutation.UserUpdate,
    ) {
      writer.name("item")
      Item.obj().nullable().toJson(writer, customScalarAdapters, value.item)
      writer.name("userErrors")
      UserError.obj().list().toJson(writer, customScalarAdapters, value.userErrors)
    }
  }

  public object Item : Adapter<UserUpdateMutation.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserUpdateMutation.Item {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails when "id" was missing or null, because Item.id is a non-null String.
      return UserUpdateMutation.Item(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserUpdateMutation.Item,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object UserError : Adapter<UserUpdateMutation.UserError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserUpdateMutation.UserError {
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails in the same way when "message" was missing, so every error entry must carry a
      // message.
      return UserUpdateMutation.UserError(
        message = _message!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserUpdateMutation.UserError,
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}

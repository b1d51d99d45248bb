/*
 * Reads and writes the JSON response of the user-delete mutation as typed objects. Data holds the
 * required userDelete object, read and written by UserDelete. UserDelete in turn delegates an
 * optional item to Item and a required list of errors to UserError. Every fromJson fills locals
 * inside a selectName loop and checks required fields with !! only after the loop. Every toJson
 * emits its keys in RESPONSE_NAMES order, so written output reads back through the same indices.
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
import ru.telrotix.shared.apollo.UserDeleteMutation

public object UserDeleteMutation_ResponseAdapter {
  public object Data : Adapter<UserDeleteMutation.Data> {
    /**
     * selectName answers with an index into this list, so index 0 here is the branch that reads
     * userDelete.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userDelete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDeleteMutation.Data {
      // If the loop ends without matching userDelete, or the value was null, the !! in the
      // constructor call throws.
      var _userDelete: UserDeleteMutation.UserDelete? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() supplies the opening and closing of the nested userDelete object around
          // UserDelete's field loop.
          0 -> _userDelete = UserDelete.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDeleteMutation.Data(
        userDelete = _userDelete!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDeleteMutation.Data
    ) {
      writer.name("userDelete")
      UserDelete.obj().toJson(writer, customScalarAdapters, value.userDelete)
    }
  }

  public object Item : Adapter<UserDeleteMutation.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDeleteMutation.Item {
      // The id is a required string: absent or null, it makes the !! below throw.
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDeleteMutation.Item(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDeleteMutation.Item
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * A successful delete carries an item. Failures are reported through userErrors, which must be
   * present but may be empty.
   */
  public object UserDelete : Adapter<UserDeleteMutation.UserDelete> {
    public val RESPONSE_NAMES: List<String> = listOf("item", "userErrors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDeleteMutation.UserDelete {
      // The item is optional, so a missing key and a JSON null both leave this local null, and the
      // result's item is then null.
      var _item: UserDeleteMutation.Item? = null
      // Unlike the item, this is forced with !!, so the response has to contain userErrors as an
      // array, even an empty one.
      var _userErrors: List<UserDeleteMutation.UserError>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null stand for no item instead of feeding it to the Item object
          // reader.
          0 -> _item = Item.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each array element is read as an object by UserError, keeping the order of the array.
          1 -> _userErrors = UserError.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserDeleteMutation.UserDelete(
        item = _item,
        userErrors = _userErrors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDeleteMutation.UserDelete
    ) {
      // The item key is written even when the value is null, producing an explicit JSON null.
      writer.name("item")
      Item.obj().nullable().toJson(writer, customScalarAdapters, value.item)
      writer.name("userErrors")
      UserError.obj().list().toJson(writer, customScalarAdapters,
          value.userErrors)
    }
  }

  public object UserError : Adapter<UserDeleteMutation.UserError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDeleteMutation.UserError {
      // The message is required; if it is missing, the !! below fails the whole userErrors list
      // and so the whole response.
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDeleteMutation.UserError(
        message = _message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDeleteMutation.UserError
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}

/*
 * Converts the RegisterMutation response between JSON and Kotlin objects, with one adapter for
 * each object level: Data, UserRegister, UserError and Item. Data reads userRegister, which holds
 * a nullable item and a required userErrors array. Each array element goes through UserError and
 * the item through Item, with obj() handling the braces of every nested object. Each toJson writes
 * fields in the order of its RESPONSE_NAMES, and the outermost caller must have opened the
 * enclosing object first. For example {"userRegister":{"item":{"id":"u1"},"userErrors":[]}}
 * becomes UserRegister(item = Item("u1"), userErrors = []).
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
import ru.telrotix.shared.apollo.RegisterMutation

public object RegisterMutation_ResponseAdapter {
  public object Data : Adapter<RegisterMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("userRegister")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterMutation.Data {
      var _userRegister: RegisterMutation.UserRegister? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // UserRegister is reached only through this branch, and obj() consumes its opening and
          // closing braces.
          0 -> _userRegister = UserRegister.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // userRegister is required: if it is absent, the !! throws a NullPointerException before
      // Data is built.
      return RegisterMutation.Data(
        userRegister = _userRegister!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterMutation.Data,
    ) {
      writer.name("userRegister")
      UserRegister.obj().toJson(writer, customScalarAdapters, value.userRegister)
    }
  }

  public object UserRegister : Adapter<RegisterMutation.UserRegister> {
    /**
     * The indexes 0 and 1 in this list are the when branches for item and userErrors, so the list
     * and the branches must stay aligned.
     */
    public val RESPONSE_NAMES: List<String> = listOf("item", "userErrors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterMutation.UserRegister {
      var _item: RegisterMutation.Item? = null
      var _userErrors: List<RegisterMutation.UserError>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An item that is JSON null or absent ends up as null, which the constructor below
          // accepts.
          0 -> _item = Item.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads the whole array, calling UserError for each element, so an empty array
          // yields an empty list rather than null.
          1 -> _userErrors = UserError.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only userErrors is forced with !!, so a response may omit item but never userErrors.
      return RegisterMutation.UserRegister(
        item = _item,
        userErrors = _userErrors!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterMutation.UserRegister,
    ) {
      // item is written before userErrors, and a null item is written out explicitly as JSON null,
      // not skipped.
      writer.name("item")
      Item.obj().nullable().toJson(writer, customScalarAdapters, value.item)
      writer.name("userErrors")
      UserError.obj().list().toJson(writer, customScalarAdapters, value.userErrors)
    }
  }

  public object UserError : Adapter<RegisterMutation.UserError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterMutation.UserError {
      var _message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A UserError without a message fails the whole parse through this !!.
      return RegisterMutation.UserError(
        message = _message!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterMutation.UserError,
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  public object Item : Adapter<RegisterMutation.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterMutation.Item {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The item carries only id, and a missing id makes this !! throw.
      return RegisterMutation.Item(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterMutation.Item,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

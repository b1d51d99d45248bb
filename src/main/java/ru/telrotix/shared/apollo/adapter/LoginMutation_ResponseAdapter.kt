/*
 * Converts the LoginMutation response between JSON and Kotlin objects through four adapters: Data
 * wraps userLogin, and UserLogin reads an optional item plus a required list of errors, using Item
 * for the item and UserError for each error. Parsing starts at Data and goes down one level at a
 * time, with obj() reading each nested object's braces and list() reading a JSON array one element
 * at a time. Writing follows the same path and field order. For example
 * {"userLogin":{"item":null,"userErrors":[{"message":"x"}]}} gives UserLogin(item = null,
 * userErrors = [UserError("x")]).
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
import ru.telrotix.shared.apollo.LoginMutation

public object LoginMutation_ResponseAdapter {
  public object Data : Adapter<LoginMutation.Data> {
    /**
     * Index 0 here is the only branch in fromJson, so this list and the when must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userLogin")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginMutation.Data {
      var _userLogin: LoginMutation.UserLogin? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userLogin = UserLogin.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without userLogin leaves the variable null, and this !! then throws.
      return LoginMutation.Data(
        userLogin = _userLogin!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginMutation.Data,
    ) {
      writer.name("userLogin")
      UserLogin.obj().toJson(writer, customScalarAdapters, value.userLogin)
    }
  }

  public object UserLogin : Adapter<LoginMutation.UserLogin> {
    /**
     * Index 0 maps to item and index 1 to userErrors in the when below, so the order of this list
     * and the branch numbers must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("item", "userErrors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginMutation.UserLogin {
      var _item: LoginMutation.Item? = null
      var _userErrors: List<LoginMutation.UserError>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null item is read through nullable() and stays a Kotlin null, and so does an
          // item that is absent.
          0 -> _item = Item.obj().nullable().fromJson(reader, customScalarAdapters)
          // An empty array gives an empty list, but if the key is missing the variable stays null
          // and the !! below throws.
          1 -> _userErrors = UserError.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return LoginMutation.UserLogin(
        item = _item,
        userErrors = _userErrors!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginMutation.UserLogin,
    ) {
      // Fields are written as item, then userErrors, matching RESPONSE_NAMES, and a null item is
      // written as JSON null.
      writer.name("item")
      Item.obj().nullable().toJson(writer, customScalarAdapters, value.item)
      writer.name("userErrors")
      UserError.obj().list().toJson(writer, customScalarAdapters, value.userErrors)
    }
  }

  public object UserError : Adapter<LoginMutation.UserError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginMutation.UserError {
      var _message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every error object must carry a message; one without it makes this !! throw and fails the
      // parse.
      return LoginMutation.UserError(
        message = _message!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginMutation.UserError,
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  public object Item : Adapter<LoginMutation.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginMutation.Item {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only field read for the item, and it is required.
      return LoginMutation.Item(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginMutation.Item,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.telrotix.shared.apollo.ChangePasswordMutation

object ChangePasswordMutation_ResponseAdapter {
  object Data : Adapter<ChangePasswordMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userChangePassword")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation.Data {
      var _userChangePassword: ChangePasswordMutation.UserChangePassword? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userChangePassword =
              Adapters.obj(UserChangePassword).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChangePasswordMutation.Data(
        userChangePassword = _userChangePassword!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePasswordMutation.Data
    ) {
      writer.name("userChangePassword")
      Adapters.obj(UserChangePassword).toJson(writer, customScalarAdapters, value.userChangePassword)
    }
  }

  object UserChangePassword : Adapter<ChangePasswordMutation.UserChangePassword> {
    val RESPONSE_NAMES: List<String> = listOf("item", "userErrors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation.UserChangePassword {
      var _item: ChangePasswordMutation.Item? = null
      var _userErrors: List<ChangePasswordMutation.UserError>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _item = Adapters.nullable(Adapters.obj(Item)).fromJson(reader, customScalarAdapters)
          1 -> _userErrors = Adapters.list(Adapters.obj(UserError)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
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
      Adapters.nullable(Adapters.obj(Item)).toJson(writer, customScalarAdapters, value.item)
      writer.name("userErrors")
      Adapters.list(Adapters.obj(UserError)).toJson(writer, customScalarAdapters, value.userErrors)
    }
  }

  object Item : Adapter<ChangePasswordMutation.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation.Item {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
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
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object UserError : Adapter<ChangePasswordMutation.UserError> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation.UserError {
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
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
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}

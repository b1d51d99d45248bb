/*
 * Reads and writes the JSON response of the user query. Data holds an optional user, and User
 * reads its id, name, image, premium flag and optional premiumUntil. The image object itself is
 * read by Image. Each fromJson collects the keys matched by selectName into locals and checks the
 * required ones only after the loop. Each toJson emits the keys in RESPONSE_NAMES order.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.UserQuery

public object UserQuery_ResponseAdapter {
  public object Data : Adapter<UserQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuery.Data {
      // The top-level field is optional here: a missing or null user gives Data(user = null) with
      // no exception.
      var _user: UserQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuery.Data(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuery.Data
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object Image : Adapter<UserQuery.Image> {
    /**
     * Positions 0, 1 and 2 map to the branches below, so reordering this list without the branches
     * would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "filename", "extension")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuery.Image {
      var _id: String? = null
      var _filename: String? = null
      var _extension: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All three image fields are required strings, and any one that is missing makes its !!
          // throw after the loop.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _filename = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _extension = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuery.Image(
        id = _id!!,
        filename = _filename!!,
        extension = _extension!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuery.Image
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("filename")
      StringAdapter.toJson(writer, customScalarAdapters, value.filename)
      writer.name("extension")
      StringAdapter.toJson(writer, customScalarAdapters, value.extension)
    }
  }

  public object User : Adapter<UserQuery.User> {
    /**
     * Each name's index is its branch number in fromJson. premiumUntil, at 4, is the only scalar
     * that may be null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "image", "premium",
        "premiumUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuery.User {
      var _id: String? = null
      var _name: String? = null
      var _image: UserQuery.Image? = null
      // This is Boolean? rather than Boolean so that an absent key can be told apart from false
      // until the !! check.
      var _premium: Boolean? = null
      var _premiumUntil: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // image has no nullable() wrapper and is forced with !! below, so every user must carry
          // an image object.
          2 -> _image = Image.obj().fromJson(reader, customScalarAdapters)
          3 -> _premium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, and because this local is never forced, a
          // missing key also yields null.
          4 -> _premiumUntil = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, id "u1", name "A", an image object and premium true with no premiumUntil
      // builds a User with premiumUntil = null. Dropping premium instead would throw at premium =
      // _premium!!.
      return UserQuery.User(
        id = _id!!,
        name = _name!!,
        image = _image!!,
        premium = _premium!!,
        premiumUntil = _premiumUntil
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuery.User
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image.obj().toJson(writer, customScalarAdapters, value.image)
      writer.name("premium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
      // premiumUntil is always written, as a JSON null when the value is null.
      writer.name("premiumUntil")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.premiumUntil)
    }
  }
}

/*
 * Converts the LikeMutation response between JSON and Kotlin objects through three nested
 * adapters: Data holds recipeLike, RecipeLike holds an optional item, and Item holds id and
 * likeCount. Each fromJson matches names with selectName and passes each matched value to the next
 * level's adapter, wrapped in obj() so that the nested object's braces are read too, while toJson
 * writes the same names in the same nesting. For example
 * {"recipeLike":{"item":{"id":"a","likeCount":3}}} becomes Data(RecipeLike(Item("a", 3))).
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.LikeMutation

public object LikeMutation_ResponseAdapter {
  public object Data : Adapter<LikeMutation.Data> {
    /**
     * The position of each name in this list is the branch number in fromJson, so adding or
     * reordering names means renumbering the when branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("recipeLike")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LikeMutation.Data {
      var _recipeLike: LikeMutation.RecipeLike? = null
      // Fields may arrive in any order, and the loop ends as soon as selectName returns something
      // other than a listed index, such as at the end of the object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _recipeLike = RecipeLike.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If recipeLike never appeared, the variable is still null and the !! throws, so the whole
      // parse fails.
      return LikeMutation.Data(
        recipeLike = _recipeLike!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LikeMutation.Data,
    ) {
      // Only the name and its value are written here; the caller must already have opened the
      // surrounding object.
      writer.name("recipeLike")
      RecipeLike.obj().toJson(writer, customScalarAdapters, value.recipeLike)
    }
  }

  public object RecipeLike : Adapter<LikeMutation.RecipeLike> {
    public val RESPONSE_NAMES: List<String> = listOf("item")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LikeMutation.RecipeLike {
      var _item: LikeMutation.Item? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null instead of failing, and an absent item
          // also stays null.
          0 -> _item = Item.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LikeMutation.RecipeLike(
        item = _item
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LikeMutation.RecipeLike,
    ) {
      writer.name("item")
      Item.obj().nullable().toJson(writer, customScalarAdapters, value.item)
    }
  }

  public object Item : Adapter<LikeMutation.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "likeCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LikeMutation.Item {
      var _id: String? = null
      var _likeCount: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if id or likeCount is missing, the !! throws, and a repeated
      // name keeps only the last value read.
      return LikeMutation.Item(
        id = _id!!,
        likeCount = _likeCount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LikeMutation.Item,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }
}

/*
 * Converts the JSON response of CommentsQuery to and from its nested Kotlin model, with one
 * adapter object for each selection level. Data reads an optional recipe, Recipe reads its name
 * and a comments wrapper, Comments reads a list of Item, and each Item reads its recipe, an
 * optional parent and its author, down to the author's Image. Every fromJson loops on selectName
 * against its RESPONSE_NAMES, stores each matched value in a nullable local and builds the model
 * after the loop. Fields wrapped in nullable() may stay null, while the others are asserted with
 * !!. Every toJson writes its field names in a fixed order and nests child objects through obj().
 */
@file:OptIn(
  com.apollographql.apollo3.annotations.ApolloInternal::class,
)

package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.CommentsQuery

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
internal object CommentsQuery_ResponseAdapter {
  internal object Data : Adapter<CommentsQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so index 0 means "recipe".
     * Reordering this list without changing the when branches would put values into the wrong
     * locals.
     */
    public val RESPONSE_NAMES: List<String> = listOf("recipe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Data {
      // Stays null when the key is absent or holds JSON null, and Data takes it as is, with no !!.
      var _recipe: CommentsQuery.Recipe? = null

      // selectName returns -1 once the current object has no more fields, which hits else and ends
      // the loop. Unknown keys are skipped by the reader, and a repeated key overwrites the
      // earlier value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces around Recipe.fromJson, so the inner loop starts already
          // inside the object. nullable() turns a JSON null into null before any brace is
          // expected.
          0 -> _recipe = Recipe.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommentsQuery.Data(
        recipe = _recipe
      )
    }

    /**
     * Only the field is written here, because the enclosing braces come from whoever wraps this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Data) {
      writer.name("recipe")
      Recipe.obj().nullable().toJson(writer, customScalarAdapters, value.recipe)
    }
  }

  internal object Recipe : Adapter<CommentsQuery.Recipe> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "comments")

    /**
     * Both locals must be filled by the end of the object, since neither is wrapped in nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Recipe {
      var name: String? = null
      var comments: CommentsQuery.Comments? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // comments is read through obj() without nullable(), so the comments object is expected
          // to be present rather than JSON null.
          1 -> comments = Comments.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing field makes !! throw NullPointerException. For example, {"name":"Soup"} fails at
      // comments after the loop ends.
      return CommentsQuery.Recipe(
        name = name!!,
        comments = comments!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Recipe) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("comments")
      Comments.obj().toJson(writer, customScalarAdapters, value.comments)
    }
  }

  internal object Comments : Adapter<CommentsQuery.Comments> {
    public val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Comments {
      var items: List<CommentsQuery.Item>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and passes each element through obj() and Item. An empty
          // array gives an empty list, which still passes the !! below.
          0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommentsQuery.Comments(
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Comments) {
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  internal object Item : Adapter<CommentsQuery.Item> {
    /**
     * Eight names map to indices 0 through 7, matching the when branches. "id" is stored in _id.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "text", "path", "published", "recipe", "parent", "createdAt", "createdBy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Item {
      var _id: String? = null
      var text: String? = null
      var path: String? = null
      var published: Boolean? = null
      var recipe: CommentsQuery.Recipe1? = null
      var parent: CommentsQuery.Parent? = null
      var createdAt: String? = null
      var createdBy: CommentsQuery.CreatedBy1? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> path = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> published = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> recipe = Recipe1.obj().fromJson(reader, customScalarAdapters)
          // parent is the only field of Item read through nullable(), so a comment with no parent
          // can carry JSON null here.
          5 -> parent = Parent.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> createdBy = CreatedBy1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field except parent is asserted, so the response must include all seven of those
      // keys for each item.
      return CommentsQuery.Item(
        id = _id!!,
        text = text!!,
        path = path!!,
        published = published!!,
        recipe = recipe!!,
        parent = parent,
        createdAt = createdAt!!,
        createdBy = createdBy!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)

      writer.name("published")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.published)

      writer.name("recipe")
      Recipe1.obj().toJson(writer, customScalarAdapters, value.recipe)

      writer.name("parent")
      // nullable() writes a JSON null when value.parent is null, so the "parent" key is always
      // emitted.
      Parent.obj().nullable().toJson(writer, customScalarAdapters, value.parent)

      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("createdBy")
      CreatedBy1.obj().toJson(writer, customScalarAdapters, value.createdBy)
    }
  }

  /**
   * Reads the recipe nested inside each item, which has id and name, unlike the top-level Recipe
   * that has name and comments.
   */
  internal object Recipe1 : Adapter<CommentsQuery.Recipe1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Recipe1 {
      var _id: String? = null
      var name: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both id and name are required, and a missing one throws NullPointerException here.
      return CommentsQuery.Recipe1(
        id = _id!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Recipe1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the parent comment only as far as its author, using CreatedBy, which has just a name,
   * rather than the fuller CreatedBy1.
   */
  internal object Parent : Adapter<CommentsQuery.Parent> {
    public val RESPONSE_NAMES: List<String> = listOf("createdBy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Parent {
      var createdBy: CommentsQuery.CreatedBy? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> createdBy = CreatedBy.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A parent object that exists but lacks createdBy fails on !! here. The JSON null case is
      // handled earlier by nullable() in Item.
      return CommentsQuery.Parent(
        createdBy = createdBy!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Parent) {
      writer.name("createdBy")
      CreatedBy.obj().toJson(writer, customScalarAdapters, value.createdBy)
    }
  }

  internal object CreatedBy : Adapter<CommentsQuery.CreatedBy> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * Only the name key is selected, and any other author fields in the parent's JSON are skipped
     * by the reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.CreatedBy {
      var name: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommentsQuery.CreatedBy(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.CreatedBy) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the full author of an item: id, name and a nested Image.
   */
  internal object CreatedBy1 : Adapter<CommentsQuery.CreatedBy1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.CreatedBy1 {
      var id: String? = null
      var name: String? = null
      var image: CommentsQuery.Image? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // image goes through obj() without nullable(), so an author whose image is JSON null or
          // absent cannot be read.
          2 -> image = Image.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are asserted, so an author record without an image object throws
      // NullPointerException here.
      return CommentsQuery.CreatedBy1(
        id = id!!,
        name = name!!,
        image = image!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.CreatedBy1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("image")
      Image.obj().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Reads three string fields of the author's image, and all of them are required by the !! checks
   * below.
   */
  internal object Image : Adapter<CommentsQuery.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "filename", "extension")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Image {
      var _id: String? = null
      var filename: String? = null
      var extension: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> filename = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> extension = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If extension is missing from the response, then id and filename alone still fail here,
      // because all three values are asserted.
      return CommentsQuery.Image(
        id = _id!!,
        filename = filename!!,
        extension = extension!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Image) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("filename")
      StringAdapter.toJson(writer, customScalarAdapters, value.filename)

      writer.name("extension")
      StringAdapter.toJson(writer, customScalarAdapters, value.extension)
    }
  }
}

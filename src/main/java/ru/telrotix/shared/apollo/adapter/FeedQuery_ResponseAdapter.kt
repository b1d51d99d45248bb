/*
 * Converts the FeedQuery JSON response into FeedQuery model objects and back, with one Apollo
 * Adapter object for each response type. Data reads the top-level fields and hands each nested
 * object to its own adapter through obj(), and each array to obj().list(), so a read descends
 * recursively, for example Data to Recipes to Recipe to MainAge to Image3. Every fromJson loops on
 * reader.selectName against its RESPONSE_NAMES, holds values in nullable locals, and builds the
 * model with every field asserted non-null. Every toJson writes the same names in their fixed list
 * order. The adapters keep no mutable state; only the read-only name lists are shared.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.FeedQuery

/**
 * Groups every adapter for this query; the nested objects refer to each other by name, so renaming
 * one means updating each branch and toJson call that uses it.
 */
object FeedQuery_ResponseAdapter {
  /**
   * Top level
   */
  object Data: Adapter<FeedQuery.Data> {
    /**
     * The position of each name is the branch number in fromJson: "ages" is 0 and "banners" is 7.
     * Reordering or inserting a name without renumbering the when branches would store values in
     * the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("ages", "deletedAges", "categories", "deletedCategories", "recipes", "deletedRecipes", "likedRecipes", "banners")

    /**
     * Fields may arrive in any order, because each loop pass dispatches on the index selectName
     * returns. For input {"banners":…, "ages":…}, the first pass hits branch 7 and the second hits
     * branch 0. Any result outside 0..7 ends the loop, and the model is then built. A field that
     * never arrived, or that did not parse into a value, is still null at that point, so its !!
     * throws NullPointerException and the whole response fails to parse.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQuery.Data {
      // All eight locals start as null so the final !! checks can detect fields that never
      // arrived. If a name appears twice, the later value overwrites the earlier one.
      var ages: FeedQuery.Ages? = null
      var deletedAges: FeedQuery.DeletedAges? = null
      var categories: FeedQuery.Categories? = null
      var deletedCategories: FeedQuery.DeletedCategories? = null
      var recipes: FeedQuery.Recipes? = null
      var deletedRecipes: FeedQuery.DeletedRecipes? = null
      var likedRecipes: FeedQuery.LikedRecipes? = null
      var banners: FeedQuery.Banners? = null
      // The loop has no counter. It only ends through the else branch, which returns, or through
      // an exception from a nested adapter or a failed !! check.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() opens the nested object's braces, lets Ages read its contents, then closes them.
          // This leaves the reader positioned at Data's next name for the following selectName
          // call.
          0 -> ages = Ages.obj().fromJson(reader, customScalarAdapters)
          1 -> deletedAges = DeletedAges.obj().fromJson(reader, customScalarAdapters)
          2 -> categories = Categories.obj().fromJson(reader, customScalarAdapters)
          3 -> deletedCategories = DeletedCategories.obj().fromJson(reader, customScalarAdapters)
          4 -> recipes = Recipes.obj().fromJson(reader, customScalarAdapters)
          5 -> deletedRecipes = DeletedRecipes.obj().fromJson(reader, customScalarAdapters)
          6 -> likedRecipes = LikedRecipes.obj().fromJson(reader, customScalarAdapters)
          // Branch 7 is the last valid index. A new top-level field needs a name added to
          // RESPONSE_NAMES, a branch with the matching index, a local variable, and a constructor
          // argument in the else branch.
          7 -> banners = Banners.obj().fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Data(ages = ages!!, deletedAges = deletedAges!!, categories = categories!!,
              deletedCategories = deletedCategories!!, recipes = recipes!!, deletedRecipes =
              deletedRecipes!!, likedRecipes = likedRecipes!!, banners = banners!!)
        }
      }
    }

    /**
     * Writes only name/value pairs, in the order of RESPONSE_NAMES, whatever order they were read
     * in. There is no beginObject or endObject here, so the caller must already have opened the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuery.Data) {
      writer.name("ages")
      // The same obj() wrapper used for reading adds the braces around the nested Ages object on
      // output.
      Ages.obj().toJson(writer, customScalarAdapters, value.ages)

      writer.name("deletedAges")
      DeletedAges.obj().toJson(writer, customScalarAdapters, value.deletedAges)

      writer.name("categories")
      Categories.obj().toJson(writer, customScalarAdapters, value.categories)

      writer.name("deletedCategories")
      DeletedCategories.obj().toJson(writer, customScalarAdapters, value.deletedCategories)

      writer.name("recipes")
      Recipes.obj().toJson(writer, customScalarAdapters, value.recipes)

      writer.name("deletedRecipes")
      DeletedRecipes.obj().toJson(writer, customScalarAdapters, value.deletedRecipes)

      writer.name("likedRecipes")
      LikedRecipes.obj().toJson(writer, customScalarAdapters, value.likedRecipes)

      writer.name("banners")
      Banners.obj().toJson(writer, customScalarAdapters, value.banners)
    }
  }

  /**
   * Reads the object found under Data's "ages" field. That object holds a single field, also named
   * "ages", whose value is the array of items.
   */
  object Ages: Adapter<FeedQuery.Ages> {
    val RESPONSE_NAMES: List<String> = listOf("ages")

    /**
     * Returns only after selectName gives a result other than 0. If the inner "ages" array never
     * appeared, ages is still null and the !! in the else branch throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQuery.Ages {
      var ages: List<FeedQuery.Age>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies Age.obj() to each element in order. An empty
          // array yields an empty list and passes the !! check; only a missing field fails it.
          0 -> ages = Age.obj().list().fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Ages(ages = ages!!)
        }
      }
    }

    /**
     * Writes the list back as an array with one object per Age, keeping the list's order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuery.Ages) {
      writer.name("ages")
      Age.obj().list().toJson(writer, customScalarAdapters, value.ages)
    }
  }

  /**
   * Reads one element of the ages array. All three fields are required, and the image field is
   * itself an object handled by Image.
   */
  object Age: Adapter<FeedQuery.Age> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "image")

    /**
     * Example: {"id":"a1","name":"N","image":{"filename":"f"}} produces branches 0, 1 and 2 in
     * turn, then the else branch builds Age(id="a1", name="N", image=Image(filename="f")).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQuery.Age {
      var id: String? = null
      var name: String? = null
      var image: FeedQuery.Image? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads the JSON value as a Kotlin String.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The image is a nested object, so it goes through obj() to consume its braces rather
          // than being read as a scalar.
          2 -> image = Image.obj().fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Age(id = id!!, name = name!!, image = image!!)
        }
      }
    }

    /**
     * Output order is id, name, image, matching RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuery.Age) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("image")
      Image.obj().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Reads the image object nested inside Age. It has a single required filename string.
   */
  object Image: Adapter<FeedQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("filename")

    /**
     * A missing filename leaves the local null, so the !! in the else branch throws instead of
     * returning an Image.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): FeedQuery.Image {
      var filename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> filename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Image(filename = filename!!)
        }
      }
    }

    /**
     * Emits only the filename pair; the surrounding braces come from the obj() wrapper in
     * Age.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Image) {
      writer.name("filename")
      StringAdapter.toJson(writer, customScalarAdapters, value.filename)
    }
  }

  /**
   * Reads the object under Data's "deletedAges" field, which wraps an array of id-only entries.
   */
  object DeletedAges: Adapter<FeedQuery.DeletedAges> {
    val RESPONSE_NAMES: List<String> = listOf("deletedAges")

    /**
     * The array may be empty, but the field itself must be present or the !! check throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.DeletedAges {
      var deletedAges: List<FeedQuery.DeletedAge>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each array element is read by DeletedAge inside its own braces, supplied by obj().
          0 -> deletedAges = DeletedAge.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> return FeedQuery.DeletedAges(deletedAges = deletedAges!!)
        }
      }
    }

    /**
     * Writes the entries back as an array in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.DeletedAges) {
      writer.name("deletedAges")
      DeletedAge.obj().list().toJson(writer, customScalarAdapters,
          value.deletedAges)
    }
  }

  /**
   * Holds only an id. Unlike Age, it carries no name or image.
   */
  object DeletedAge: Adapter<FeedQuery.DeletedAge> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Example: {"id":"a9"} takes branch 0 once, then the else branch returns DeletedAge(id="a9").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.DeletedAge {
      var id: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.DeletedAge(id = id!!)
        }
      }
    }

    /**
     * Writes the single id pair.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.DeletedAge) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the object under Data's "categories" field, which wraps the array of Category entries.
   */
  object Categories: Adapter<FeedQuery.Categories> {
    val RESPONSE_NAMES: List<String> = listOf("categories")

    /**
     * Same pattern as Ages: the inner "categories" array must be present, but it may be empty.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.Categories {
      var categories: List<FeedQuery.Category>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each element becomes a Category through obj(), keeping the array's order.
          0 -> categories = Category.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> return FeedQuery.Categories(categories = categories!!)
        }
      }
    }

    /**
     * Writes the categories back as an array of objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Categories) {
      writer.name("categories")
      Category.obj().list().toJson(writer, customScalarAdapters,
          value.categories)
    }
  }

  /**
   * Has the same three required fields as Age, but its image is built by Image1 and typed as
   * FeedQuery.Image1. For that reason the Image adapter cannot be reused here.
   */
  object Category: Adapter<FeedQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "image")

    /**
     * Example: if "name" arrives before "id", branch 1 runs before branch 0; the result is the
     * same, because the values are only assembled in the else branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.Category {
      var id: String? = null
      var name: String? = null
      var image: FeedQuery.Image1? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The image object is read by Image1 inside its own braces.
          2 -> image = Image1.obj().fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Category(id = id!!, name = name!!, image = image!!)
        }
      }
    }

    /**
     * Output order is id, name, image, matching RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Category) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("image")
      Image1.obj().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Parses the same {"filename": …} shape as Image but returns FeedQuery.Image1. The two adapters
   * are not interchangeable, because their result types differ.
   */
  object Image1: Adapter<FeedQuery.Image1> {
    val RESPONSE_NAMES: List<String> = listOf("filename")

    /**
     * Returns only after the loop ends, and fails with !! if filename never arrived.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.Image1 {
      var filename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> filename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Image1(filename = filename!!)
        }
      }
    }

    /**
     * Emits only the filename pair; the braces come from obj() in Category.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Image1) {
      writer.name("filename")
      StringAdapter.toJson(writer, customScalarAdapters, value.filename)
    }
  }

  /**
   * Reads the object under Data's "deletedCategories" field, which wraps an array of id-only
   * entries.
   */
  object DeletedCategories: Adapter<FeedQuery.DeletedCategories> {
    val RESPONSE_NAMES: List<String> = listOf("deletedCategories")

    /**
     * An empty array is accepted, but a missing field makes the !! throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.DeletedCategories {
      var deletedCategories: List<FeedQuery.DeletedCategory>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each element is read by DeletedCategory wrapped in obj().
          0 -> deletedCategories = DeletedCategory.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> return FeedQuery.DeletedCategories(deletedCategories = deletedCategories!!)
        }
      }
    }

    /**
     * Writes the list back as an array in its existing order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.DeletedCategories) {
      writer.name("deletedCategories")
      DeletedCategory.obj().list().toJson(writer, customScalarAdapters,
          value.deletedCategories)
    }
  }

  /**
   * Holds only the id of a category.
   */
  object DeletedCategory: Adapter<FeedQuery.DeletedCategory> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Example: {"id":"c3"} takes branch 0 and then returns DeletedCategory(id="c3").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.DeletedCategory {
      var id: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.DeletedCategory(id = id!!)
        }
      }
    }

    /**
     * Writes the single id pair.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.DeletedCategory) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the object under Data's "recipes" field, which wraps the array of full Recipe entries.
   */
  object Recipes: Adapter<FeedQuery.Recipes> {
    val RESPONSE_NAMES: List<String> = listOf("recipes")

    /**
     * The inner "recipes" array must be present; each element is parsed fully before the next one
     * is read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.Recipes {
      var recipes: List<FeedQuery.Recipe>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() applies Recipe.obj() to each array element in order.
          0 -> recipes = Recipe.obj().list().fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Recipes(recipes = recipes!!)
        }
      }
    }

    /**
     * Writes the recipes back as an array of objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Recipes) {
      writer.name("recipes")
      Recipe.obj().list().toJson(writer, customScalarAdapters, value.recipes)
    }
  }

  /**
   * The widest adapter here: thirteen required fields, of which four are nested objects and two
   * are arrays of objects. Indexes run from 0 for "id" to 12 for "categoryIds".
   */
  object Recipe: Adapter<FeedQuery.Recipe> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "image", "shortDescription",
        "fullDescription", "ingredients", "timeToCook", "likeCount", "premium", "mainAge", "ageIds",
        "mainCategory", "categoryIds")

    /**
     * Every one of the thirteen fields is checked with !! when the loop ends, so a recipe missing
     * any of them, for example one with no "premium" key, makes the whole response fail rather
     * than producing a partial Recipe.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.Recipe {
      var id: String? = null
      var name: String? = null
      var image: FeedQuery.Image2? = null
      var shortDescription: String? = null
      var fullDescription: String? = null
      var ingredients: String? = null
      var timeToCook: Int? = null
      var likeCount: Int? = null
      var premium: Boolean? = null
      var mainAge: FeedQuery.MainAge? = null
      var ageIds: List<FeedQuery.AgeId>? = null
      var mainCategory: FeedQuery.MainCategory? = null
      var categoryIds: List<FeedQuery.CategoryId>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = Image2.obj().fromJson(reader, customScalarAdapters)
          3 -> shortDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fullDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> ingredients = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads timeToCook as a Kotlin Int; branch 6 matches "timeToCook", the
          // seventh name.
          6 -> timeToCook = IntAdapter.fromJson(reader, customScalarAdapters)
          // likeCount is read the same way from branch 7.
          7 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter reads premium as a JSON boolean.
          8 -> premium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // mainAge is a full object with id, name and image, parsed by MainAge.
          9 -> mainAge = MainAge.obj().fromJson(reader, customScalarAdapters)
          // ageIds is an array of objects each holding an id, not an array of strings. For
          // example, [{"id":"a1"},{"id":"a2"}] becomes two AgeId values.
          10 -> ageIds = AgeId.obj().list().fromJson(reader, customScalarAdapters)
          // mainCategory is a full object parsed by MainCategory, with its image typed as Image4.
          11 -> mainCategory = MainCategory.obj().fromJson(reader, customScalarAdapters)
          // categoryIds follows the same object-per-id shape as ageIds, using CategoryId.
          12 -> categoryIds = CategoryId.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> return FeedQuery.Recipe(id = id!!, name = name!!, image = image!!, shortDescription
              = shortDescription!!, fullDescription = fullDescription!!, ingredients = ingredients!!,
              timeToCook = timeToCook!!, likeCount = likeCount!!, premium = premium!!, mainAge =
              mainAge!!, ageIds = ageIds!!, mainCategory = mainCategory!!, categoryIds =
              categoryIds!!)
        }
      }
    }

    /**
     * Writes all thirteen fields in RESPONSE_NAMES order; the nested objects and arrays get their
     * braces and brackets from obj() and list().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Recipe) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("image")
      // The recipe image goes through Image2, matching the type stored in value.image.
      Image2.obj().toJson(writer, customScalarAdapters, value.image)

      writer.name("shortDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

      writer.name("fullDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)

      writer.name("ingredients")
      StringAdapter.toJson(writer, customScalarAdapters, value.ingredients)

      writer.name("timeToCook")
      IntAdapter.toJson(writer, customScalarAdapters, value.timeToCook)

      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)

      writer.name("premium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.premium)

      writer.name("mainAge")
      MainAge.obj().toJson(writer, customScalarAdapters, value.mainAge)

      writer.name("ageIds")
      // The ids are written as an array of {"id": …} objects, mirroring the shape that was read.
      AgeId.obj().list().toJson(writer, customScalarAdapters, value.ageIds)

      writer.name("mainCategory")
      MainCategory.obj().toJson(writer, customScalarAdapters, value.mainCategory)

      writer.name("categoryIds")
      CategoryId.obj().list().toJson(writer, customScalarAdapters,
          value.categoryIds)
    }
  }

  /**
   * Parses the filename-only image object nested in Recipe, returning FeedQuery.Image2.
   */
  object Image2: Adapter<FeedQuery.Image2> {
    val RESPONSE_NAMES: List<String> = listOf("filename")

    /**
     * Fails with !! if filename is absent when the object ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.Image2 {
      var filename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> filename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Image2(filename = filename!!)
        }
      }
    }

    /**
     * Emits only the filename pair; the braces come from obj() in Recipe.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Image2) {
      writer.name("filename")
      StringAdapter.toJson(writer, customScalarAdapters, value.filename)
    }
  }

  /**
   * Reads a recipe's mainAge object. It has the same id, name and image fields as Age, but builds
   * FeedQuery.MainAge with an Image3.
   */
  object MainAge: Adapter<FeedQuery.MainAge> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "image")

    /**
     * Example: {"id":"a1","name":"N","image":{"filename":"f"}} gives MainAge(id="a1", name="N",
     * image=Image3(filename="f")).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.MainAge {
      var id: String? = null
      var name: String? = null
      var image: FeedQuery.Image3? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The image object is parsed by Image3 inside its own braces.
          2 -> image = Image3.obj().fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.MainAge(id = id!!, name = name!!, image = image!!)
        }
      }
    }

    /**
     * Output order is id, name, image.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.MainAge) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("image")
      Image3.obj().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Parses the filename-only image under MainAge, returning FeedQuery.Image3.
   */
  object Image3: Adapter<FeedQuery.Image3> {
    val RESPONSE_NAMES: List<String> = listOf("filename")

    /**
     * A missing filename makes the !! in the else branch throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.Image3 {
      var filename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> filename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Image3(filename = filename!!)
        }
      }
    }

    /**
     * Emits only the filename pair.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Image3) {
      writer.name("filename")
      StringAdapter.toJson(writer, customScalarAdapters, value.filename)
    }
  }

  /**
   * Reads a recipe's mainCategory object: id, name and an image built by Image4.
   */
  object MainCategory: Adapter<FeedQuery.MainCategory> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "image")

    /**
     * All three fields are required; an absent one fails at the !! check after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.MainCategory {
      var id: String? = null
      var name: String? = null
      var image: FeedQuery.Image4? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The image object is parsed by Image4 inside its own braces.
          2 -> image = Image4.obj().fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.MainCategory(id = id!!, name = name!!, image = image!!)
        }
      }
    }

    /**
     * Output order is id, name, image.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.MainCategory) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("image")
      Image4.obj().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Parses the filename-only image under MainCategory, returning FeedQuery.Image4.
   */
  object Image4: Adapter<FeedQuery.Image4> {
    val RESPONSE_NAMES: List<String> = listOf("filename")

    /**
     * Fails with !! if filename never arrived.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.Image4 {
      var filename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> filename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Image4(filename = filename!!)
        }
      }
    }

    /**
     * Emits only the filename pair.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Image4) {
      writer.name("filename")
      StringAdapter.toJson(writer, customScalarAdapters, value.filename)
    }
  }

  /**
   * Reads the object under Data's "deletedRecipes" field, which wraps an array of id-only entries.
   */
  object DeletedRecipes: Adapter<FeedQuery.DeletedRecipes> {
    val RESPONSE_NAMES: List<String> = listOf("deletedRecipes")

    /**
     * An empty array is accepted; a missing field fails at !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.DeletedRecipes {
      var deletedRecipes: List<FeedQuery.DeletedRecipe>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each element is read by DeletedRecipe wrapped in obj().
          0 -> deletedRecipes = DeletedRecipe.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> return FeedQuery.DeletedRecipes(deletedRecipes = deletedRecipes!!)
        }
      }
    }

    /**
     * Writes the entries back as an array in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.DeletedRecipes) {
      writer.name("deletedRecipes")
      DeletedRecipe.obj().list().toJson(writer, customScalarAdapters,
          value.deletedRecipes)
    }
  }

  /**
   * Holds only the id of a recipe.
   */
  object DeletedRecipe: Adapter<FeedQuery.DeletedRecipe> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Example: {"id":"r5"} takes branch 0 and then returns DeletedRecipe(id="r5").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.DeletedRecipe {
      var id: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.DeletedRecipe(id = id!!)
        }
      }
    }

    /**
     * Writes the single id pair.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.DeletedRecipe) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the object under Data's "likedRecipes" field, which wraps an array of id and count
   * pairs.
   */
  object LikedRecipes: Adapter<FeedQuery.LikedRecipes> {
    val RESPONSE_NAMES: List<String> = listOf("likedRecipes")

    /**
     * The inner array must be present but may be empty.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.LikedRecipes {
      var likedRecipes: List<FeedQuery.LikedRecipe>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each element is read by LikedRecipe wrapped in obj().
          0 -> likedRecipes = LikedRecipe.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> return FeedQuery.LikedRecipes(likedRecipes = likedRecipes!!)
        }
      }
    }

    /**
     * Writes the entries back as an array in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.LikedRecipes) {
      writer.name("likedRecipes")
      LikedRecipe.obj().list().toJson(writer, customScalarAdapters,
          value.likedRecipes)
    }
  }

  /**
   * Pairs a recipe id with a likeCount; both fields are required.
   */
  object LikedRecipe: Adapter<FeedQuery.LikedRecipe> {
    val RESPONSE_NAMES: List<String> = listOf("id", "likeCount")

    /**
     * Example: {"likeCount":3,"id":"r1"} hits branch 1 first, storing likeCount=3, then branch 0,
     * storing id="r1", then returns LikedRecipe(id="r1", likeCount=3).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.LikedRecipe {
      var id: String? = null
      var likeCount: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.LikedRecipe(id = id!!, likeCount = likeCount!!)
        }
      }
    }

    /**
     * Writes id before likeCount, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.LikedRecipe) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("likeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
  }

  /**
   * Reads the object under Data's "banners" field, which wraps the array of Banner entries.
   */
  object Banners: Adapter<FeedQuery.Banners> {
    val RESPONSE_NAMES: List<String> = listOf("banners")

    /**
     * The inner "banners" array must be present but may be empty.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.Banners {
      var banners: List<FeedQuery.Banner>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() applies Banner.obj() to each array element in order.
          0 -> banners = Banner.obj().list().fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Banners(banners = banners!!)
        }
      }
    }

    /**
     * Writes the banners back as an array of objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Banners) {
      writer.name("banners")
      Banner.obj().list().toJson(writer, customScalarAdapters, value.banners)
    }
  }

  /**
   * Nine required fields: three ints (type, count, step), three strings (id, name, url), one
   * boolean (darkFont) and two image objects. Indexes run from 0 for "id" to 8 for "tabletImage".
   */
  object Banner: Adapter<FeedQuery.Banner> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "type", "count", "step", "url",
        "darkFont", "phoneImage", "tabletImage")

    /**
     * Example: a banner missing "tabletImage" runs the loop without branch 8, leaves tabletImage
     * null, and the !! in the else branch throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.Banner {
      var id: String? = null
      var name: String? = null
      var type: Int? = null
      var count: Int? = null
      var step: Int? = null
      var url: String? = null
      var darkFont: Boolean? = null
      var phoneImage: FeedQuery.PhoneImage? = null
      var tabletImage: FeedQuery.TabletImage? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // type, count and step are each read as an Int by IntAdapter, through branches 2, 3 and
          // 4.
          2 -> type = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> step = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter reads darkFont as a JSON boolean.
          6 -> darkFont = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // phoneImage and tabletImage are separate adapters returning separate types, even though
          // both objects hold only a filename.
          7 -> phoneImage = PhoneImage.obj().fromJson(reader, customScalarAdapters)
          8 -> tabletImage = TabletImage.obj().fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.Banner(id = id!!, name = name!!, type = type!!, count = count!!,
              step = step!!, url = url!!, darkFont = darkFont!!, phoneImage = phoneImage!!,
              tabletImage = tabletImage!!)
        }
      }
    }

    /**
     * Writes the nine fields in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.Banner) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("type")
      IntAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)

      writer.name("step")
      IntAdapter.toJson(writer, customScalarAdapters, value.step)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("darkFont")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.darkFont)

      writer.name("phoneImage")
      // Each image gets its braces from obj() around its own adapter.
      PhoneImage.obj().toJson(writer, customScalarAdapters, value.phoneImage)

      writer.name("tabletImage")
      TabletImage.obj().toJson(writer, customScalarAdapters, value.tabletImage)
    }
  }

  /**
   * Parses the filename-only phoneImage object, returning FeedQuery.PhoneImage.
   */
  object PhoneImage: Adapter<FeedQuery.PhoneImage> {
    val RESPONSE_NAMES: List<String> = listOf("filename")

    /**
     * Fails with !! if filename is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.PhoneImage {
      var filename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> filename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.PhoneImage(filename = filename!!)
        }
      }
    }

    /**
     * Emits only the filename pair; the braces come from obj() in Banner.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.PhoneImage) {
      writer.name("filename")
      StringAdapter.toJson(writer, customScalarAdapters, value.filename)
    }
  }

  /**
   * Parses the filename-only tabletImage object, returning FeedQuery.TabletImage.
   */
  object TabletImage: Adapter<FeedQuery.TabletImage> {
    val RESPONSE_NAMES: List<String> = listOf("filename")

    /**
     * Fails with !! if filename is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.TabletImage {
      var filename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> filename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.TabletImage(filename = filename!!)
        }
      }
    }

    /**
     * Emits only the filename pair.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.TabletImage) {
      writer.name("filename")
      StringAdapter.toJson(writer, customScalarAdapters, value.filename)
    }
  }

  /**
   * Reads one element of a recipe's ageIds array; each element is an object holding just an id.
   */
  object AgeId: Adapter<FeedQuery.AgeId> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Example: {"id":"a2"} returns AgeId(id="a2").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.AgeId {
      var id: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.AgeId(id = id!!)
        }
      }
    }

    /**
     * Writes the single id pair; list() in Recipe.toJson supplies the array brackets.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.AgeId) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads one element of a recipe's categoryIds array, an object holding just an id.
   */
  object CategoryId: Adapter<FeedQuery.CategoryId> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Example: {"id":"c1"} returns CategoryId(id="c1"); a missing id fails at !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeedQuery.CategoryId {
      var id: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return FeedQuery.CategoryId(id = id!!)
        }
      }
    }

    /**
     * Writes the single id pair; the brackets and braces come from list() and obj() in
     * Recipe.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FeedQuery.CategoryId) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

/*
 * Fetches everything that changed since a given date in one GraphQL request: ages, categories and
 * recipes modified on or after it, the same three lists restricted to deleted items, recipes liked
 * on or after it, and all banners. The date is the only variable, and serializeVariables hands it
 * to the variables adapter. Response JSON is parsed into Data through the response adapter, whose
 * nested classes mirror the selection set. rootField exposes those same selections under the root
 * "data" field of the schema's Query type.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.telrotix.shared.apollo.adapter.FeedQuery_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.FeedQuery_VariablesAdapter
import ru.telrotix.shared.apollo.selections.FeedQuerySelections

/**
 * date is sent as the String! variable $date. Each filter compares with GE, so a record stamped
 * exactly at date is included.
 */
data class FeedQuery(
  val date: String,
) : Query<FeedQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID rather than deriving it from the document, so editing
   * OPERATION_DOCUMENT alone leaves the two out of step.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String =
      OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FeedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = FeedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.telrotix.shared.apollo.type.Query.type
  ).selections(
    selections = FeedQuerySelections.__root
  ).build()

  /**
   * A wrapper is needed because the document aliases items to ages inside the ages field; every
   * list class below follows the same pattern.
   */
  data class Ages(
    val ages: List<Age>,
  )

  data class Age(
    val id: String,
    val name: String,
    val image: Image,
  )

  data class Image(
    val filename: String,
  )

  data class DeletedAges(
    val deletedAges: List<DeletedAge>,
  )

  data class DeletedAge(
    val id: String,
  )

  data class Categories(
    val categories: List<Category>,
  )

  data class Category(
    val id: String,
    val name: String,
    val image: Image1,
  )

  /**
   * Image1 to Image4, PhoneImage and TabletImage share one field but are separate classes, one per
   * position in the selection set.
   */
  data class Image1(
    val filename: String,
  )

  data class DeletedCategories(
    val deletedCategories: List<DeletedCategory>,
  )

  data class DeletedCategory(
    val id: String,
  )

  data class Recipes(
    val recipes: List<Recipe>,
  )

  /**
   * ageIds and categoryIds are aliases of the recipe's ages and categories selecting only id,
   * while mainAge and mainCategory carry name and image too.
   */
  data class Recipe(
    val id: String,
    val name: String,
    val image: Image2,
    val shortDescription: String,
    val fullDescription: String,
    val ingredients: String,
    val timeToCook: Int,
    val likeCount: Int,
    val premium: Boolean,
    val mainAge: MainAge,
    val ageIds: List<AgeId>,
    val mainCategory: MainCategory,
    val categoryIds: List<CategoryId>,
  )

  data class Image2(
    val filename: String,
  )

  data class MainAge(
    val id: String,
    val name: String,
    val image: Image3,
  )

  data class Image3(
    val filename: String,
  )

  data class AgeId(
    val id: String,
  )

  data class MainCategory(
    val id: String,
    val name: String,
    val image: Image4,
  )

  data class Image4(
    val filename: String,
  )

  data class CategoryId(
    val id: String,
  )

  /**
   * Deleted lists hold only ids, taken from the same fields queried with deleted: true.
   */
  data class DeletedRecipes(
    val deletedRecipes: List<DeletedRecipe>,
  )

  data class DeletedRecipe(
    val id: String,
  )

  data class LikedRecipes(
    val likedRecipes: List<LikedRecipe>,
  )

  /**
   * Comes from recipes filtered on LIKED_AT instead of MODIFIED_AT and holds only id and
   * likeCount.
   */
  data class LikedRecipe(
    val id: String,
    val likeCount: Int,
  )

  /**
   * banners is the only field queried without the date filter, so each response carries the full
   * banner list.
   */
  data class Banners(
    val banners: List<Banner>,
  )

  data class Banner(
    val id: String,
    val name: String,
    val type: Int,
    val count: Int,
    val step: Int,
    val url: String,
    val darkFont: Boolean,
    val phoneImage: PhoneImage,
    val tabletImage: TabletImage,
  )

  data class PhoneImage(
    val filename: String,
  )

  data class TabletImage(
    val filename: String,
  )

  /**
   * Eight non-null fields, one per top-level field or alias in the document.
   */
  data class Data(
    val ages: Ages,
    val deletedAges: DeletedAges,
    val categories: Categories,
    val deletedCategories: DeletedCategories,
    val recipes: Recipes,
    val deletedRecipes: DeletedRecipes,
    val likedRecipes: LikedRecipes,
    val banners: Banners,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "c8f2d45d922e2b2c9abb71090b32514f4943f9b6fbd84e418c89759c8fea3a73"

    /**
     * The getter rebuilds the string on each access. ${'$'} yields a literal dollar sign, so $date
     * stays a GraphQL variable instead of Kotlin interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query feed(${'$'}date: String!) { ages(filterSet: { filters: [{ field: MODIFIED_AT relation: GE value: ${'$'}date } ] condition: AND } ) { ages: items { id name image { filename } } } deletedAges: ages(filterSet: { filters: [{ field: MODIFIED_AT relation: GE value: ${'$'}date } ] condition: AND } , deleted: true) { deletedAges: items { id } } categories(filterSet: { filters: [{ field: MODIFIED_AT relation: GE value: ${'$'}date } ] condition: AND } ) { categories: items { id name image { filename } } } deletedCategories: categories(filterSet: { filters: [{ field: MODIFIED_AT relation: GE value: ${'$'}date } ] condition: AND } , deleted: true) { deletedCategories: items { id } } recipes(filterSet: { filters: [{ field: MODIFIED_AT relation: GE value: ${'$'}date } ] condition: AND } ) { recipes: items { id name image { filename } shortDescription fullDescription ingredients timeToCook likeCount premium mainAge { id name image { filename } } ageIds: ages { id } mainCategory { id name image { filename } } categoryIds: categories { id } } } deletedRecipes: recipes(filterSet: { filters: [{ field: MODIFIED_AT relation: GE value: ${'$'}date } ] condition: AND } , deleted: true) { deletedRecipes: items { id } } likedRecipes: recipes(filterSet: { filters: [{ field: LIKED_AT relation: GE value: ${'$'}date } ] condition: AND } ) { likedRecipes: items { id likeCount } } banners { banners: items { id name type count step url darkFont phoneImage { filename } tabletImage { filename } } } }"

    /**
     * Matches the operation name declared at the start of OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "feed"
  }
}

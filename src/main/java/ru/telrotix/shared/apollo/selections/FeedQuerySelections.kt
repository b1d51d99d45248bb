/*
 * Describes, as a tree of Apollo CompiledField objects, the fields a feed query asks for: ages,
 * categories, recipes, liked recipes and banners. Each private list is the sub-selection of one
 * field and is attached to its parent through selections(). The tree is therefore read from __root
 * downward, while the lists are declared from the leaves upward. Seven root fields take a
 * filterSet argument bound to the operation's date variable, which yields changed and deleted
 * ages, categories and recipes plus recipes liked since that date. Banners are requested without
 * arguments, and aliases give each repeated field its own response key.
 */
package ru.telrotix.shared.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import ru.telrotix.shared.apollo.type.Age
import ru.telrotix.shared.apollo.type.AgeConnection
import ru.telrotix.shared.apollo.type.Banner
import ru.telrotix.shared.apollo.type.BannerConnection
import ru.telrotix.shared.apollo.type.Category
import ru.telrotix.shared.apollo.type.CategoryConnection
import ru.telrotix.shared.apollo.type.GraphQLBoolean
import ru.telrotix.shared.apollo.type.GraphQLID
import ru.telrotix.shared.apollo.type.GraphQLInt
import ru.telrotix.shared.apollo.type.GraphQLString
import ru.telrotix.shared.apollo.type.Image
import ru.telrotix.shared.apollo.type.Recipe
import ru.telrotix.shared.apollo.type.RecipeConnection

/**
 * The selection lists are properties that are initialized once, in declaration order, when the
 * object is first accessed. A list must therefore be declared above any list that passes it to
 * selections(). Otherwise it would still be null when the parent list is built.
 */
public object FeedQuerySelections {
  /**
   * The image of a changed age selects only filename, a non-null String. __image1 to __image4,
   * __phoneImage and __tabletImage repeat this selection as separate lists, so editing one image
   * selection leaves the others unchanged.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Fields read for each changed age are id, name and the image sub-object. Each is marked
   * notNull, so the expected response has no null in these positions.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type.notNull()
    ).selections(__image)
    .build()
  )

  /**
   * Selects the connection's items as [Age!]!, built by applying notNull() to the element, then
   * list(), then notNull() to the list. The alias puts the array under the response key ages
   * instead of items.
   */
  private val __ages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Age.type.notNull().list().notNull()
    ).alias("ages")
    .selections(__items)
    .build()
  )

  /**
   * A deleted age carries only its id, which is enough to identify it.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * This is the same items field as in __ages, but it is aliased deletedAges and reduced to ids
   * through __items1.
   */
  private val __ages1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Age.type.notNull().list().notNull()
    ).alias("deletedAges")
    .selections(__items1)
    .build()
  )

  /**
   * The image of a changed category, used by __items2.
   */
  private val __image1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Changed categories are read with the same three fields as changed ages: id, name and image.
   */
  private val __items2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type.notNull()
    ).selections(__image1)
    .build()
  )

  /**
   * Category items are exposed under the key categories as [Category!]!.
   */
  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Category.type.notNull().list().notNull()
    ).alias("categories")
    .selections(__items2)
    .build()
  )

  /**
   * A deleted category carries only its id.
   */
  private val __items3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Deleted category items are exposed under the key deletedCategories.
   */
  private val __categories1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Category.type.notNull().list().notNull()
    ).alias("deletedCategories")
    .selections(__items3)
    .build()
  )

  /**
   * The recipe's own image, attached to the image field in __items4.
   */
  private val __image2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The image of a recipe's mainAge.
   */
  private val __image3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * mainAge is fetched in full, with id, name and image, unlike the ages list beside it, which
   * holds ids only.
   */
  private val __mainAge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type.notNull()
    ).selections(__image3)
    .build()
  )

  /**
   * Each entry of a recipe's ages list is reduced to its id; the list is read under the alias
   * ageIds.
   */
  private val __ages2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The image of a recipe's mainCategory.
   */
  private val __image4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * mainCategory is fetched in full, matching the shape of mainAge.
   */
  private val __mainCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type.notNull()
    ).selections(__image4)
    .build()
  )

  /**
   * Each entry of a recipe's categories list is reduced to its id; the list is read under the
   * alias categoryIds.
   */
  private val __categories2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * A full recipe record holds descriptions, ingredients, timeToCook and likeCount as non-null
   * Ints, premium, the image, a full mainAge and mainCategory, and the ages and categories lists
   * aliased ageIds and categoryIds. Every field here is notNull, so a response lacking any of them
   * does not fit this shape.
   */
  private val __items4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type.notNull()
    ).selections(__image2)
    .build(),
    CompiledField.Builder(
      name = "shortDescription",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fullDescription",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ingredients",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timeToCook",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "premium",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mainAge",
      type = Age.type.notNull()
    ).selections(__mainAge)
    .build(),
    CompiledField.Builder(
      name = "ages",
      type = Age.type.notNull().list().notNull()
    ).alias("ageIds")
    .selections(__ages2)
    .build(),
    CompiledField.Builder(
      name = "mainCategory",
      type = Category.type.notNull()
    ).selections(__mainCategory)
    .build(),
    CompiledField.Builder(
      name = "categories",
      type = Category.type.notNull().list().notNull()
    ).alias("categoryIds")
    .selections(__categories2)
    .build()
  )

  /**
   * Recipe items are exposed under the key recipes as [Recipe!]!.
   */
  private val __recipes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Recipe.type.notNull().list().notNull()
    ).alias("recipes")
    .selections(__items4)
    .build()
  )

  /**
   * A deleted recipe carries only its id.
   */
  private val __items5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Deleted recipe items are exposed under the key deletedRecipes.
   */
  private val __recipes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Recipe.type.notNull().list().notNull()
    ).alias("deletedRecipes")
    .selections(__items5)
    .build()
  )

  /**
   * A liked recipe carries its id and likeCount, enough to update a count without the full record.
   */
  private val __items6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "likeCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Liked recipe items are exposed under the key likedRecipes.
   */
  private val __recipes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Recipe.type.notNull().list().notNull()
    ).alias("likedRecipes")
    .selections(__items6)
    .build()
  )

  /**
   * The phone and tablet images of a banner each select filename through their own list.
   */
  private val __phoneImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __tabletImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each banner selects id, name, url, darkFont, two images, and type, count and step as non-null
   * Ints.
   */
  private val __items7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "step",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "darkFont",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phoneImage",
      type = Image.type.notNull()
    ).selections(__phoneImage)
    .build(),
    CompiledField.Builder(
      name = "tabletImage",
      type = Image.type.notNull()
    ).selections(__tabletImage)
    .build()
  )

  /**
   * Banner items are exposed under the key banners; the banners field itself takes no filter.
   */
  private val __banners: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Banner.type.notNull().list().notNull()
    ).alias("banners")
    .selections(__items7)
    .build()
  )

  /**
   * There are eight root fields: ages, categories and recipes appear both plain and with deleted =
   * true, and recipes appears once more as likedRecipes. GraphQL allows two fields with the same
   * response key only if their arguments match, so the aliases let one request hold several
   * variants of the same field. Each filterSet holds one filter joined by the condition AND. Six
   * filters compare MODIFIED_AT and likedRecipes compares LIKED_AT, each with relation GE against
   * CompiledVariable("date"), so one date value drives all seven filters.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ages",
      type = AgeConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filterSet",
        value = mapOf<String, Any?>(
          "filters" to listOf<Any?>(
            mapOf<String, Any?>(
              "field" to "MODIFIED_AT",
              "relation" to "GE",
              "value" to CompiledVariable("date")
            )
          ),
          "condition" to "AND"
        )
      ).build()
    ))
    .selections(__ages)
    .build(),
    CompiledField.Builder(
      name = "ages",
      type = AgeConnection.type.notNull()
    ).alias("deletedAges")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "deleted",
        value = true
      ).build(),
      CompiledArgument.Builder(
        name = "filterSet",
        value = mapOf<String, Any?>(
          "filters" to listOf<Any?>(
            mapOf<String, Any?>(
              "field" to "MODIFIED_AT",
              "relation" to "GE",
              "value" to CompiledVariable("date")
            )
          ),
          "condition" to "AND"
        )
      ).build()
    ))
    .selections(__ages1)
    .build(),
    CompiledField.Builder(
      name = "categories",
      type = CategoryConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filterSet",
        value = mapOf<String, Any?>(
          "filters" to listOf<Any?>(
            mapOf<String, Any?>(
              "field" to "MODIFIED_AT",
              "relation" to "GE",
              "value" to CompiledVariable("date")
            )
          ),
          "condition" to "AND"
        )
      ).build()
    ))
    .selections(__categories)
    .build(),
    CompiledField.Builder(
      name = "categories",
      type = CategoryConnection.type.notNull()
    ).alias("deletedCategories")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "deleted",
        value = true
      ).build(),
      CompiledArgument.Builder(
        name = "filterSet",
        value = mapOf<String, Any?>(
          "filters" to listOf<Any?>(
            mapOf<String, Any?>(
              "field" to "MODIFIED_AT",
              "relation" to "GE",
              "value" to CompiledVariable("date")
            )
          ),
          "condition" to "AND"
        )
      ).build()
    ))
    .selections(__categories1)
    .build(),
    CompiledField.Builder(
      name = "recipes",
      type = RecipeConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filterSet",
        value = mapOf<String, Any?>(
          "filters" to listOf<Any?>(
            mapOf<String, Any?>(
              "field" to "MODIFIED_AT",
              "relation" to "GE",
              "value" to CompiledVariable("date")
            )
          ),
          "condition" to "AND"
        )
      ).build()
    ))
    .selections(__recipes)
    .build(),
    CompiledField.Builder(
      name = "recipes",
      type = RecipeConnection.type.notNull()
    ).alias("deletedRecipes")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "deleted",
        value = true
      ).build(),
      CompiledArgument.Builder(
        name = "filterSet",
        value = mapOf<String, Any?>(
          "filters" to listOf<Any?>(
            mapOf<String, Any?>(
              "field" to "MODIFIED_AT",
              "relation" to "GE",
              "value" to CompiledVariable("date")
            )
          ),
          "condition" to "AND"
        )
      ).build()
    ))
    .selections(__recipes1)
    .build(),
    CompiledField.Builder(
      name = "recipes",
      type = RecipeConnection.type.notNull()
    ).alias("likedRecipes")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "filterSet",
        value = mapOf<String, Any?>(
          "filters" to listOf<Any?>(
            mapOf<String, Any?>(
              "field" to "LIKED_AT",
              "relation" to "GE",
              "value" to CompiledVariable("date")
            )
          ),
          "condition" to "AND"
        )
      ).build()
    ))
    .selections(__recipes2)
    .build(),
    CompiledField.Builder(
      name = "banners",
      type = BannerConnection.type.notNull()
    ).selections(__banners)
    .build()
  )
}

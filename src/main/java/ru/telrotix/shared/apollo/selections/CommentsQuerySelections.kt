/*
 * Describes, as a compiled selection tree, what the comments query asks for: the recipe whose id
 * is held in the recipeId variable, its name, and its comments' items. Each item carries its text,
 * path, published flag, recipe, optional parent's author, creation time, and author with image.
 * Each private list is the child selection of one field, and __root, the only public list, ties
 * them together from the top down. Nullability follows the builder calls: notNull() marks a
 * non-null type, so a field without it, such as the root recipe or parent, may be null.
 */
package ru.telrotix.shared.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import ru.telrotix.shared.apollo.type.Comment
import ru.telrotix.shared.apollo.type.CommentConnection
import ru.telrotix.shared.apollo.type.GraphQLBoolean
import ru.telrotix.shared.apollo.type.GraphQLID
import ru.telrotix.shared.apollo.type.GraphQLString
import ru.telrotix.shared.apollo.type.Image
import ru.telrotix.shared.apollo.type.Recipe
import ru.telrotix.shared.apollo.type.User

public object CommentsQuerySelections {
  /**
   * The lists are declared leaf-first because the object's properties initialise top to bottom,
   * and a list that read a later-declared one would get null in its place.
   */
  private val __recipe: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The parent comment's author selects only the name, unlike __createdBy1, which selects the
   * comment's own author with id and image.
   */
  private val __createdBy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * parent is a nullable Comment, so this selection is filled only for comments that have a
   * parent.
   */
  private val __parent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdBy",
      type = User.type.notNull()
    )
    .selections(__createdBy)
    .build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "filename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "extension",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __createdBy1: List<CompiledSelection> = listOf(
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
    )
    .selections(__image)
    .build()
  )

  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "published",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "recipe",
      type = Recipe.type.notNull()
    )
    .selections(__recipe)
    .build(),
    CompiledField.Builder(
      name = "parent",
      type = Comment.type
    )
    .selections(__parent)
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdBy",
      type = User.type.notNull()
    )
    .selections(__createdBy1)
    .build()
  )

  /**
   * items has type [Comment!]!: notNull() before list() makes each element non-null, and the final
   * notNull() makes the list itself non-null.
   */
  private val __comments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = Comment.type.notNull().list().notNull()
    )
    .selections(__items)
    .build()
  )

  private val __recipe1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "comments",
      type = CommentConnection.type.notNull()
    )
    .selections(__comments)
    .build()
  )

  /**
   * The id argument is not fixed: CompiledVariable makes it read the recipeId variable that
   * CommentsQuery_VariablesAdapter writes. The recipe itself may come back null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recipe",
      type = Recipe.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("recipeId")
      ).build()
    ))
    .selections(__recipe1)
    .build()
  )
}

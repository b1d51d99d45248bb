/*
 * Describes a GraphQL query that loads a recipe's name and its comments for one recipe id, for use
 * with Apollo. The variables adapter writes recipeId, the companion object supplies the query
 * text, id and name, and the response adapter fills the nested classes. Those classes mirror the
 * selection set, so editing the query means editing them, the adapters and the selections
 * together.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.telrotix.shared.apollo.adapter.CommentsQuery_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.CommentsQuery_VariablesAdapter
import ru.telrotix.shared.apollo.selections.CommentsQuerySelections

public data class CommentsQuery(
  public val recipeId: String,
) : Query<CommentsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    CommentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so Data is read from a JSON object.
   */
  public override fun adapter(): Adapter<Data> = CommentsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = ru.telrotix.shared.apollo.type.Query.type
      )
      .selections(selections = CommentsQuerySelections.__root)
      .build()

  public companion object {
    // The string is built anew on each read; ${'$'} yields a literal dollar sign, so recipeId
    // stays a GraphQL variable instead of becoming a Kotlin template.
    public val OPERATION_DOCUMENT: String
        get() = """
        query comments(${'$'}recipeId: ID!) { recipe(id: ${'$'}recipeId) { name comments { items { id text path published recipe { id name } parent { createdBy { name } } createdAt createdBy { id name image { id filename extension } } } } } }""".trimIndent()


    public const val OPERATION_ID: String =
        "e75feea140af12ed672f3d47195019a2894a6e8dcee6ebaf9156a46bae18a66f"

    public const val OPERATION_NAME: String = "comments"
  }

  /**
   * Null when the server returns no recipe for the given id.
   */
  public data class Data(
    public val recipe: Recipe?,
  ) : Query.Data

  public data class Recipe(
    public val name: String,
    public val comments: Comments,
  )

  public data class Comments(
    public val items: List<Item>,
  )

  /**
   * Parent is the only optional field here, and it carries only its author's name.
   */
  public data class Item(
    public val id: String,
    public val text: String,
    public val path: String,
    public val published: Boolean,
    public val recipe: Recipe1,
    public val parent: Parent?,
    public val createdAt: String,
    public val createdBy: CreatedBy1,
  )

  /**
   * The number keeps this apart from Recipe, which selects name and comments rather than id and
   * name.
   */
  public data class Recipe1(
    public val id: String,
    public val name: String,
  )

  public data class Parent(
    public val createdBy: CreatedBy,
  )

  public data class CreatedBy(
    public val name: String,
  )

  /**
   * Differs from CreatedBy by also selecting id and image.
   */
  public data class CreatedBy1(
    public val id: String,
    public val name: String,
    public val image: Image,
  )

  public data class Image(
    public val id: String,
    public val filename: String,
    public val extension: String,
  )
}

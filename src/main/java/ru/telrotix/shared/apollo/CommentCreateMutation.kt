/*
 * Apollo mutation that posts a comment on a recipe, optionally as a reply. An instance carries the
 * variables. serializeVariables writes them through the variables adapter, adapter() parses the
 * reply into Data through the response adapter, and rootField() links the root selections. id,
 * document and name return the fixed constants from the companion object.
 */
package ru.telrotix.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.telrotix.shared.apollo.adapter.CommentCreateMutation_ResponseAdapter
import ru.telrotix.shared.apollo.adapter.CommentCreateMutation_VariablesAdapter
import ru.telrotix.shared.apollo.selections.CommentCreateMutationSelections

public data class CommentCreateMutation(
  public val text: String,
  public val recipeId: String,
  public val parentId: Optional<String?> = Optional.Absent,
) : Mutation<CommentCreateMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    CommentCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = CommentCreateMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = ru.telrotix.shared.apollo.type.Mutation.type
  ).selections(CommentCreateMutationSelections.__root).build()

  public data class Data(
    public val commentCreate: CommentCreate,
  ) : Mutation.Data

  /**
   * item is nullable and sits beside a userErrors list, so callers inspect both.
   */
  public data class CommentCreate(
    public val item: Item?,
    public val userErrors: List<UserError>,
  )

  public data class Item(
    public val id: String,
    public val text: String,
    public val path: String,
    public val published: Boolean,
    public val recipe: Recipe,
    public val parent: Parent?,
    public val createdAt: String,
    public val createdBy: CreatedBy1,
  )

  public data class Recipe(
    public val id: String,
    public val name: String,
  )

  /**
   * The parent's author carries only a name, while CreatedBy1 for the comment's own author adds an
   * id and an image. Separate classes keep the two selections apart.
   */
  public data class Parent(
    public val createdBy: CreatedBy,
  )

  public data class CreatedBy(
    public val name: String,
  )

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

  public data class UserError(
    public val message: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "084997137a509d61fe482ec8615200461ad756f281fd26d8beac2cab91dae030"

    /**
     * Each ${'$'} inserts a literal dollar sign before a variable name. The document declares text
     * and recipeId as required and parentId as nullable, and the getter rebuilds the string on
     * each access.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation commentCreate(${'$'}text: String!, ${'$'}recipeId: ID!, ${'$'}parentId: ID) { commentCreate(comment: { text: ${'$'}text recipe: ${'$'}recipeId parent: ${'$'}parentId } ) { item { id text path published recipe { id name } parent { createdBy { name } } createdAt createdBy { id name image { id filename extension } } } userErrors { message } } }"

    public const val OPERATION_NAME: String = "commentCreate"
  }
}

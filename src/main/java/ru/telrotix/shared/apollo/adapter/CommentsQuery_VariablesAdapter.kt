/*
 * Writes the comments query's only variable, recipeId, as a JSON pair; fromJson always throws
 * because variables are never read back.
 */
package ru.telrotix.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.telrotix.shared.apollo.CommentsQuery

public object CommentsQuery_VariablesAdapter : Adapter<CommentsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentsQuery,
  ): Unit {
    // The key must stay recipeId, because CommentsQuerySelections passes the variable of that name
    // as the recipe field's id argument.
    writer.name("recipeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.recipeId)
  }
}

/*
 * Gives compiled selections the GraphQL object type RecipeMutationResult, built with only its
 * name.
 */
package ru.telrotix.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class RecipeMutationResult {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "RecipeMutationResult").build()
  }
}

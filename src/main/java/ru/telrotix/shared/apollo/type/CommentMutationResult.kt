/*
 * Gives compiled selections the GraphQL object type CommentMutationResult, built with only its
 * name.
 */
package ru.telrotix.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class CommentMutationResult {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "CommentMutationResult").build()
  }
}

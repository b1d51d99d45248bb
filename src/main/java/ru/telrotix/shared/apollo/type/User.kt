/*
 * The GraphQL object type User, built with only its name, for compiled selections.
 */
package ru.telrotix.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class User {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "User").build()
  }
}

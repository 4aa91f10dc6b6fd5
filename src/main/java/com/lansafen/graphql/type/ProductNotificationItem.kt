/*
 * Declares the GraphQL object type ProductNotificationItem by name only.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ProductNotificationItem {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ProductNotificationItem").build()
  }
}

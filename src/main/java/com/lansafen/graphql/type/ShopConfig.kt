/*
 * Exposes the schema object type ShopConfig as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ShopConfig {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ShopConfig").build()
  }
}

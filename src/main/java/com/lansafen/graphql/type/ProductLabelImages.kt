/*
 * Exposes the schema object type ProductLabelImages as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductLabelImages {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductLabelImages").build()
  }
}

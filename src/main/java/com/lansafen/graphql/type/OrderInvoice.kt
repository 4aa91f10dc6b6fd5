/*
 * Exposes the schema object type OrderInvoice as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderInvoice {
  companion object {
    public val type: ObjectType = ObjectType.Builder("OrderInvoice").build()
  }
}

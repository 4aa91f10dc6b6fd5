/*
 * Describes a one-field query that passes the sku variable to isProductStockNotificationSet and
 * reads back a nullable Boolean; with no sub-selection, nothing else about the product is fetched.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean

public object IsProductStockNotificationSetQuerySelections {
  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "isProductStockNotificationSet",
      type = GraphQLBoolean.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "sku",
        value = CompiledVariable("sku")
      ).build()
    )).build()
  )
}

/*
 * Compiled selection for the removeProductStockNotification mutation, which takes the sku variable
 * and reads back the removed notification item's type and sku.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.ProductNotificationItem
import com.lansafen.graphql.type.ProductNotificationType

object RemoveProductStockNotificationMutationSelections {
  /**
   * Both fields are non-null inside a nullable item, so a null item is allowed but an item without
   * type or sku is not.
   */
  @JvmField
  val __notificationFields = listOf(
    CompiledField.Builder(
      name = "type",
      type = ProductNotificationType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sku",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The sku is both the only argument and a field read back in the selection.
   */
  @JvmField
  val removeNotificationSelections = listOf(
    CompiledField.Builder(
      name = "removeProductStockNotification",
      type = ProductNotificationItem.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "sku",
        value = CompiledVariable("sku")
      ).build()
    )).selections(__notificationFields)
    .build()
  )
}

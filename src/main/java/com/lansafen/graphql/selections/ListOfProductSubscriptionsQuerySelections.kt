/*
 * Describes a query without arguments that selects productNotifications as a non-null list of
 * nullable entries, each read with notificationFields.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.ProductNotificationItem
import com.lansafen.graphql.type.ProductNotificationType

public object ListOfProductSubscriptionsQuerySelections {
  /**
   * Both fields are non-null: type is the ProductNotificationType enum and sku is a String, so
   * each entry pairs a notification kind with a product sku.
   */
  public val notificationFields: List<CompiledField> = listOf(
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
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "productNotifications",
      type = ProductNotificationItem.type.list().notNull()
    ).selections(notificationFields).build()
  )
}

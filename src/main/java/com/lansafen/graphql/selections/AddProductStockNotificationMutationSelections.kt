/*
 * Describes the addProductStockNotification mutation's response: one root field, keyed by the sku
 * variable, that returns the notification's type and sku.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.ProductNotificationItem
import com.lansafen.graphql.type.ProductNotificationType

object AddProductStockNotificationMutationSelections {
    /**
     * Both leaves are non-null. type uses the ProductNotificationType schema type rather than a
     * plain String.
     */
    val notificationFields = listOf(
        CompiledField.Builder(name = "type", type = ProductNotificationType.type.notNull()).build(),
        CompiledField.Builder(name = "sku", type = GraphQLString.type.notNull()).build(),
    )

    /**
     * ProductNotificationItem is nullable at the root, so the two required leaves apply only when
     * a result is returned.
     */
    val addProductStockNotificationSelections = listOf(
        CompiledField.Builder(name = "addProductStockNotification", type = ProductNotificationItem.type).apply {
            // The sku argument and the sku variable share a name.
            arguments(listOf(CompiledArgument.Builder(name = "sku", value = CompiledVariable("sku")).build()))
            selections(notificationFields)
        }.build(),
    )
}

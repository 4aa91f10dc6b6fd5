/*
 * Turns the remove-stock-notification mutation's data into an InStockSubscriptionRemote, copying
 * the returned type's name and the sku.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

import com.lansafen.graphql.RemoveProductStockNotificationMutation

internal class ApolloRemoveInStockSubscriptionResponseMapperImpl :
    ApolloRemoveInStockSubscriptionResponseMapper {

    override fun mapResponse(data: RemoveProductStockNotificationMutation.Data): InStockSubscriptionRemote? {
        val inStockSubscription = data.removeProductStockNotification

        // A null removeProductStockNotification in the response gives a null result instead of a
        // value, mirroring the add mapper.
        return if (inStockSubscription != null ) {
            InStockSubscriptionRemote(
                type = inStockSubscription.type.name,
                sku = inStockSubscription.sku
            )
        } else {
            null
        }
    }
}

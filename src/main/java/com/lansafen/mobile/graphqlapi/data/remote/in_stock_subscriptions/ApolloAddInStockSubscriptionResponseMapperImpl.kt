/*
 * Turns the add-stock-notification mutation's data into an InStockSubscriptionRemote, copying the
 * returned type's name and the sku.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

import com.lansafen.graphql.AddProductStockNotificationMutation

internal class ApolloAddInStockSubscriptionResponseMapperImpl : ApolloAddInStockSubscriptionResponseMapper {

    override fun mapResponse(data: AddProductStockNotificationMutation.Data): InStockSubscriptionRemote? {
        val inStockSubscription = data.addProductStockNotification


        // A null addProductStockNotification in the response gives a null result rather than an
        // error.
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

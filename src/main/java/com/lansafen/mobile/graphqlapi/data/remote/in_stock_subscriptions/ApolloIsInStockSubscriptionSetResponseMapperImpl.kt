/*
 * Reduces the is-notification-set query's data to a plain Boolean.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

import com.lansafen.graphql.IsProductStockNotificationSetQuery

internal class ApolloIsInStockSubscriptionSetResponseMapperImpl :
    ApolloIsInStockSubscriptionSetResponseMapper {

    override fun mapResponse(data: IsProductStockNotificationSetQuery.Data): Boolean {
        // Comparing with true maps both null and false to false, so an absent answer reads as not
        // subscribed.
        return data.isProductStockNotificationSet == true
    }
}

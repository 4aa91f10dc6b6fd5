/*
 * Turns the product subscriptions query's data into a list of InStockSubscriptionRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

import com.lansafen.graphql.ListOfProductSubscriptionsQuery

internal class ApolloGetInStockSubscriptionsListResponseMapperImpl :
    ApolloGetInStockSubscriptionsListResponseMapper {

    override fun mapResponse(data: ListOfProductSubscriptionsQuery.Data): List<InStockSubscriptionRemote> {
        // filterNotNull drops null entries first, so the result never holds nulls, and a list of
        // only nulls becomes an empty list.
        val items = data.productNotifications.filterNotNull().map { item ->
            InStockSubscriptionRemote(
                type = item.type.name,
                sku = item.sku
            )
        }

        return items
    }
}

/*
 * Adapts the generic Apollo response mapper to the subscription-list query, returning a non-null
 * list.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ListOfProductSubscriptionsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps ListOfProductSubscriptionsQuery.Data to List<InStockSubscriptionRemote>.
 */
interface ApolloGetInStockSubscriptionsListResponseMapper : ApolloResponseMapper<ListOfProductSubscriptionsQuery.Data, List<InStockSubscriptionRemote>> {
    fun mapResponse(data: ListOfProductSubscriptionsQuery.Data): List<InStockSubscriptionRemote>

    /**
     * Casts before delegating, so mapResponse sees only ListOfProductSubscriptionsQuery.Data; data
     * from any other operation throws ClassCastException.
     */
    override fun map(data: Operation.Data): List<InStockSubscriptionRemote> = mapResponse(data as ListOfProductSubscriptionsQuery.Data)
}

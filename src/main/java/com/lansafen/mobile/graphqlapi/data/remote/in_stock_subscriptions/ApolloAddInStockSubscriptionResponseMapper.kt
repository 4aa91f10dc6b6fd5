/*
 * Adapts the generic Apollo response mapper to the add-stock-notification mutation; map casts the
 * untyped data and passes it to mapResponse.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddProductStockNotificationMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps AddProductStockNotificationMutation.Data to InStockSubscriptionRemote?.
 */
interface ApolloAddInStockSubscriptionResponseMapper : ApolloResponseMapper<AddProductStockNotificationMutation.Data, InStockSubscriptionRemote?> {
    /**
     * Receives typed data and may return null instead of an InStockSubscriptionRemote.
     */
    fun mapResponse(data: AddProductStockNotificationMutation.Data): InStockSubscriptionRemote?

    override fun map(data: Operation.Data): InStockSubscriptionRemote? = mapResponse(data as AddProductStockNotificationMutation.Data)
}

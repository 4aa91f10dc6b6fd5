/*
 * Adapts the generic Apollo response mapper to the remove-stock-notification mutation; map casts
 * the untyped data and then calls mapResponse.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.RemoveProductStockNotificationMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps RemoveProductStockNotificationMutation.Data to InStockSubscriptionRemote?.
 */
interface ApolloRemoveInStockSubscriptionResponseMapper : ApolloResponseMapper<RemoveProductStockNotificationMutation.Data, InStockSubscriptionRemote?> {
    /**
     * Gets typed data; as with the add mapper, callers must handle a nullable result.
     */
    fun mapResponse(data: RemoveProductStockNotificationMutation.Data): InStockSubscriptionRemote?

    override fun map(data: Operation.Data): InStockSubscriptionRemote? = mapResponse(data as RemoveProductStockNotificationMutation.Data)
}

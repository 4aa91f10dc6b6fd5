/*
 * Adapts the generic Apollo response mapper to the is-notification-set query, giving a non-null
 * Boolean.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.IsProductStockNotificationSetQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps IsProductStockNotificationSetQuery.Data to Boolean.
 */
interface ApolloIsInStockSubscriptionSetResponseMapper : ApolloResponseMapper<IsProductStockNotificationSetQuery.Data, Boolean> {
    fun mapResponse(data: IsProductStockNotificationSetQuery.Data): Boolean

    /**
     * Because of the cast here, mapResponse never has to check the data's type.
     */
    override fun map(data: Operation.Data): Boolean = mapResponse(data as IsProductStockNotificationSetQuery.Data)
}

/*
 * Binds the generic Apollo response mapper to the order-list query, producing one nullable Page of
 * orders.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_list

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.OrderListQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

/**
 * Maps OrderListQuery.Data to Page<OrderRemote>?.
 */
interface ApolloOrderListResponseMapper : ApolloResponseMapper<OrderListQuery.Data, Page<OrderRemote>?> {
    /**
     * Implementations cast the data and may return null instead of a page.
     */
    override fun map(data: Operation.Data): Page<OrderRemote>?
}

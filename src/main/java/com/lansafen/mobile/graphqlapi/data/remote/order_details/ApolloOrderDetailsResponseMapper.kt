/*
 * Binds the generic Apollo response mapper to the order-details query, with no typed helper.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.OrderDetailsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps OrderDetailsQuery.Data to OrderDetailsRemote?.
 */
interface ApolloOrderDetailsResponseMapper : ApolloResponseMapper<OrderDetailsQuery.Data, OrderDetailsRemote?> {
    /**
     * Implementations cast the data themselves and may return null.
     */
    override fun map(data: Operation.Data): OrderDetailsRemote?
}

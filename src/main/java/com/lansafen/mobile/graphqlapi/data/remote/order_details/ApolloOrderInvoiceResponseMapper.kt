/*
 * Binds the generic Apollo response mapper to the order-invoice query, producing a nullable
 * String.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.OrderInvoiceQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps OrderInvoiceQuery.Data to String?.
 */
interface ApolloOrderInvoiceResponseMapper : ApolloResponseMapper<OrderInvoiceQuery.Data, String?> {
    /**
     * Implementations must do the cast themselves.
     */
    override fun map(data: Operation.Data): String?
}

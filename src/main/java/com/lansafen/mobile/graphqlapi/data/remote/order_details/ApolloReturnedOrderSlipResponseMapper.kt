/*
 * Binds the generic Apollo response mapper to the returned-order label query, producing a nullable
 * String.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ReturnedOrderLabelQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps ReturnedOrderLabelQuery.Data to String?.
 */
interface ApolloReturnedOrderSlipResponseMapper : ApolloResponseMapper<ReturnedOrderLabelQuery.Data, String?> {
    /**
     * Receives uncast data; the implementation must narrow it.
     */
    override fun map(data: Operation.Data): String?
}

/*
 * Extracts the return label string from a returned-order-label query result; passing any other
 * query's data makes the cast throw.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ReturnedOrderLabelQuery

class ApolloReturnedOrderSlipResponseMapperImpl : ApolloReturnedOrderSlipResponseMapper {

    override fun map(data: Operation.Data): String? {
        return (data as ReturnedOrderLabelQuery.Data).returnedOrderLabel?.retourLabel
    }
}

/*
 * Binds the generic Apollo response mapper to the add-order-return mutation, with a non-null
 * Boolean result.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_return

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddOrderReturnMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps AddOrderReturnMutation.Data to Boolean.
 */
interface ApolloAddOrderReturnResponseMapper : ApolloResponseMapper<AddOrderReturnMutation.Data, Boolean> {
    /**
     * Implementations must cast the data themselves.
     */
    override fun map(data: Operation.Data): Boolean
}

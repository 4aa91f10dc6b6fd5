/*
 * Adapts the generic Apollo response mapper to the customer-exists check query, giving a non-null
 * Boolean.
 */
package com.lansafen.mobile.graphqlapi.data.remote.auth

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CustomerExistCheckQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CustomerExistCheckQuery.Data to Boolean.
 */
interface CustomerExistCheckResponseMapper : ApolloResponseMapper<CustomerExistCheckQuery.Data, Boolean> {
    /**
     * Called by map with the untyped data, so the implementation must do the cast.
     */
    fun mapResponse(data: Operation.Data): Boolean

    override fun map(data: Operation.Data): Boolean = mapResponse(data)
}

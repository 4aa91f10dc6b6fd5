/*
 * Binds the generic Apollo response mapper to the product search item-count query, producing a
 * nullable Int.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.QueryProductSearchItemCountQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps QueryProductSearchItemCountQuery.Data to Int?.
 */
interface ApolloQueryProductSearchItemCountResponseMapper : ApolloResponseMapper<QueryProductSearchItemCountQuery.Data, Int?> {
    /**
     * Implementations must cast the data themselves.
     */
    override fun map(data: Operation.Data): Int?
}

/*
 * Reads the total item count of a text search through a safe-call chain, so a null pagination also
 * gives null; data from other operations throws ClassCastException.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.QueryProductSearchItemCountQuery

internal class ApolloQueryProductSearchItemCountResponseMapperImpl : ApolloQueryProductSearchItemCountResponseMapper {

    /**
     * A missing search or product list gives null.
     */
    override fun map(data: Operation.Data): Int? =
        (data as QueryProductSearchItemCountQuery.Data).search?.productList?.pagination?.totalItems
}

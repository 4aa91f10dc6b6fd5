/*
 * Reads the category's total item count through a safe-call chain, so a null pagination also gives
 * null, and data from another operation throws ClassCastException.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.QueryCategorySearchItemCountQuery

internal class ApolloQueryCategorySearchItemCountResponseMapperImpl : ApolloQueryCategorySearchItemCountResponseMapper {

    /**
     * A missing category or product list gives null.
     */
    override fun map(data: Operation.Data): Int? =
        (data as QueryCategorySearchItemCountQuery.Data).category?.productList?.pagination?.totalItems
}

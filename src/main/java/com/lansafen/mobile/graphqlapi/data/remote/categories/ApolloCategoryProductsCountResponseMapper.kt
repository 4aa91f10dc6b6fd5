/*
 * Adapts the generic Apollo response mapper to the category product-count query; map forwards the
 * data to mapProductsCount.
 */
package com.lansafen.mobile.graphqlapi.data.remote.categories

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CategoryProductsCountQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CategoryProductsCountQuery.Data to Int?.
 */
interface ApolloCategoryProductsCountResponseMapper : ApolloResponseMapper<CategoryProductsCountQuery.Data, Int?> {
    /**
     * Takes uncast data and may return null instead of a count.
     */
    fun mapProductsCount(data: Operation.Data): Int?

    override fun map(data: Operation.Data): Int? = mapProductsCount(data)
}

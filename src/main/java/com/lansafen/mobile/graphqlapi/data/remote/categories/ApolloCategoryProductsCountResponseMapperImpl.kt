/*
 * Reads the total item count from a category-products-count response. The result is null when any
 * link from category to pagination is missing.
 */
package com.lansafen.mobile.graphqlapi.data.remote.categories

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CategoryProductsCountQuery

internal class ApolloCategoryProductsCountResponseMapperImpl : ApolloCategoryProductsCountResponseMapper {
    override fun mapProductsCount(data: Operation.Data): Int? {
        // A Data of any other query type throws ClassCastException here.
        data as CategoryProductsCountQuery.Data
        return data.category?.productList?.pagination?.totalItems
    }
}

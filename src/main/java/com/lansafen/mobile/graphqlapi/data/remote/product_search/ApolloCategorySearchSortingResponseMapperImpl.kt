package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CategorySearchSortingQuery

internal class ApolloCategorySearchSortingResponseMapperImpl : ApolloCategorySearchSortingResponseMapper {

    /**
     * A missing category or default sort gives null; null entries of the available list are
     * dropped.
     */
    override fun map(data: Operation.Data): SortingRemote? {
        val category = (data as CategorySearchSortingQuery.Data).category ?: return null
        return SortingRemote(
            defaultOptionValue = category.defaultSortBy ?: return null,
            optionsValues = category.availableSortBy.orEmpty().filterNotNull()
        )
    }
}

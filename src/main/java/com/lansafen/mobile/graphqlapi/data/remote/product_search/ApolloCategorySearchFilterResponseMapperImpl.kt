/*
 * Converts the category's product-list aggregations into search filters through the shared
 * toSearchFilterRemote and toSearchFilterOption helpers; a missing category, product list or
 * aggregation list yields an empty list.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CategorySearchFiltersQuery

internal class ApolloCategorySearchFilterResponseMapperImpl : ApolloCategorySearchFilterResponseMapper {

    /**
     * Same rules as the query filters: incomplete aggregations and buckets are dropped.
     */
    override fun map(data: Operation.Data): List<SearchFilterRemote> =
        (data as CategorySearchFiltersQuery.Data).category?.productList?.aggregations.orEmpty()
            .mapNotNull { aggregation ->
                toSearchFilterRemote(
                    field = aggregation.field,
                    title = aggregation.title,
                    type = aggregation.type,
                    options = aggregation.buckets.orEmpty().mapNotNull { bucket ->
                        bucket ?: return@mapNotNull null
                        // Null buckets never reach this helper, and null range entries are removed
                        // before it sees the range; a null range stays null.
                        toSearchFilterOption(
                            value = bucket.value,
                            title = bucket.title,
                            range = bucket.range?.filterNotNull()
                        )
                    }
                )
            }
}

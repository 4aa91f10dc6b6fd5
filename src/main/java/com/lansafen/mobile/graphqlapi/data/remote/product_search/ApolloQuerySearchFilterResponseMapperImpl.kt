/*
 * Reads customerSearch.productList.aggregations from the search-filter result. Each aggregation
 * and its buckets become filters and options through toSearchFilterRemote and
 * toSearchFilterOption, which return null for incomplete or unsupported entries, so mapNotNull
 * drops them. A missing customerSearch, productList or aggregations list gives an empty list. Data
 * of another operation throws ClassCastException at the cast.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.QuerySearchFiltersQuery

/**
 * Keeps no state, so one instance can map any number of responses.
 */
internal class ApolloQuerySearchFilterResponseMapperImpl : ApolloQuerySearchFilterResponseMapper {

    /**
     * Aggregations and buckets without a field, value or title are dropped. Range bounds that are
     * not numbers are dropped.
     */
    override fun map(data: Operation.Data): List<SearchFilterRemote> =
        (data as QuerySearchFiltersQuery.Data).customerSearch?.productList?.aggregations.orEmpty()
            .mapNotNull { aggregation ->
                aggregation ?: return@mapNotNull null
                // Options are mapped before the type is checked, so an aggregation whose type is
                // neither term nor range is dropped even when its buckets are complete. Null
                // buckets give an empty option list, not a dropped filter.
                toSearchFilterRemote(
                    field = aggregation.field,
                    title = aggregation.title,
                    type = aggregation.type,
                    options = aggregation.buckets.orEmpty().mapNotNull { bucket ->
                        bucket ?: return@mapNotNull null
                        // A null range stays null, while null or non-numeric entries inside a
                        // range are skipped, so ["10", null, "a"] gives [10.0].
                        toSearchFilterOption(
                            value = bucket.value,
                            title = bucket.title,
                            range = bucket.range?.mapNotNull { it?.toDoubleOrNull() }
                        )
                    }
                )
            }
}

package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.lansafen.graphql.type.AggregationType

/**
 * A term aggregation offers values to pick from (IN), a range aggregation a numeric range (RANGE);
 * an unknown type or a missing field or title gives null.
 */
internal fun toSearchFilterRemote(
    field: String?,
    title: String?,
    type: AggregationType?,
    options: List<SearchFilterRemote.Option>
): SearchFilterRemote? {
    val operator = when (type) {
        AggregationType.term -> FilterOperatorRemote.IN
        AggregationType.range -> FilterOperatorRemote.RANGE
        else -> return null
    }
    return SearchFilterRemote(
        field = field ?: return null,
        title = title ?: return null,
        operator = operator,
        options = options
    )
}

/**
 * A bucket without a value or title gives null.
 */
internal fun toSearchFilterOption(value: String?, title: String?, range: List<Double>?): SearchFilterRemote.Option? {
    return SearchFilterRemote.Option(
        value = value ?: return null,
        title = title ?: return null,
        range = range
    )
}

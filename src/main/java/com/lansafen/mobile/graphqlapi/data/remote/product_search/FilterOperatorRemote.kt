package com.lansafen.mobile.graphqlapi.data.remote.product_search

/**
 * How a filter's values are matched: one value, any of several values, or a numeric range.
 */
enum class FilterOperatorRemote {
    EQ,
    IN,
    RANGE
}

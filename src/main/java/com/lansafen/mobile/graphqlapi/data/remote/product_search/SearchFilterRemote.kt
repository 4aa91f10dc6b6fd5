package com.lansafen.mobile.graphqlapi.data.remote.product_search

/**
 * One filter offered for a search or category: the attribute it applies to, its title, how it
 * matches, and its options. Range options carry their bounds in range.
 */
data class SearchFilterRemote(
    val field: String,
    val title: String,
    val operator: FilterOperatorRemote,
    val options: List<Option>
) {
    data class Option(
        val value: String,
        val title: String,
        val range: List<Double>?
    )
}

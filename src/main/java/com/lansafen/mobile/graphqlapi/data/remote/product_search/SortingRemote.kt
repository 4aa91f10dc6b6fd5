/*
 * Holds a default sort option value and the list of available option values.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

data class SortingRemote(
    val defaultOptionValue: String,
    val optionsValues: List<String>,
)

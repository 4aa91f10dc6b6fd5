/*
 * Outcomes a search screen can emit: open one product by SKU, or run a query search.
 */
package com.lansafen.mobile.features.search_suggestions.impl.model

sealed interface SearchEvent {
    data class OpenProductDetails(val sku: String): SearchEvent
    data class OpenProductSearch(val searchQuery: String, val method: String): SearchEvent
}

/*
 * Domain result of one suggestions request: query strings, products and a separate total count.
 */
package com.lansafen.mobile.features.search_suggestions.impl.model

data class Suggestions(
    val querySuggestions: List<String>,
    val productSuggestions: List<ProductSuggestionItem>,
    val totalItems: Int
)

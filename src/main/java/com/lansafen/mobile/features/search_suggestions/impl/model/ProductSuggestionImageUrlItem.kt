/*
 * Holds a product suggestion's two nullable image strings: default and WebP.
 */
package com.lansafen.mobile.features.search_suggestions.impl.model

data class ProductSuggestionImageUrlItem(
    val default: String?,
    val defaultWebp: String?
)

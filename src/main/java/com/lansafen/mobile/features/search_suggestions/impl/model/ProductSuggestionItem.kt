/*
 * Pairs a suggested product's id, name and SKU with its image strings.
 */
package com.lansafen.mobile.features.search_suggestions.impl.model

data class ProductSuggestionItem(
    val id: Int,
    val name: String,
    val sku: String,
    val productImageItem: ProductSuggestionImageUrlItem
)

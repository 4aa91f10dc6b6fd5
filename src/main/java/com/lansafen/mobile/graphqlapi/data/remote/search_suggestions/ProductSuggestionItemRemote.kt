/*
 * One product suggestion, with a numeric id and its image URLs.
 */
package com.lansafen.mobile.graphqlapi.data.remote.search_suggestions

data class ProductSuggestionItemRemote(
    val id: Int,
    val name: String,
    val sku: String,
    val shortDescription: String?,
    val productImageRemote: ProductSuggestionImageUrlRemote,
)

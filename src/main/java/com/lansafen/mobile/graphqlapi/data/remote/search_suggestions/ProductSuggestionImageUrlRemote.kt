/*
 * Holds a product suggestion's image URLs, either of which may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.search_suggestions

data class ProductSuggestionImageUrlRemote(
    val default: String?,
    val defaultWebp: String?,
)

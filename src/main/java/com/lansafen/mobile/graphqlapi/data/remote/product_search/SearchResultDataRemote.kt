/*
 * Groups one search response: the query string it answers, an optional page of product cards and
 * an optional category banner.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.lansafen.mobile.graphqlapi.data.remote.base.Page
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardRemote

data class SearchResultDataRemote(
    val searchQuery: String,
    val resultPage: Page<ProductCardRemote>?,
    val categoryBanner: SearchCategoryBannerRemote?,
)

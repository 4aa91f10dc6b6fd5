package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.lansafen.mobile.graphqlapi.data.remote.base.Page

/**
 * Search term with an optional result page and an optional category banner.
 */
data class SearchResultDataRemote(
    val searchQuery: String,
    val resultPage: Page?,
    val categoryBanner: SearchCategoryBannerRemote?,
)

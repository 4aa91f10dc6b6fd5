/*
 * Carries a search category banner's image URL, width, height and an optional TargetRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.lansafen.mobile.graphqlapi.data.remote.cms.TargetRemote

data class SearchCategoryBannerRemote(
    val imageUrlRemote: String,
    val widthRemote: Int,
    val heightRemote: Int,
    val targetRemote: TargetRemote?,
)

/*
 * Holds one page of product cards together with the answered query and an optional category
 * banner.
 */
package com.lansafen.mobile.features.search.impl.model

import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

data class ProductSearchResult(
    val query: String,
    val resultPage: Page<ProductCard>,
    val searchCategoryBanner: SearchCategoryBanner?,
)

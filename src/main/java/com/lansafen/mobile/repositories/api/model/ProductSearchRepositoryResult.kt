package com.lansafen.mobile.repositories.api.model

import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

/**
 * Result wrapper for product search operations
 */
data class ProductSearchRepositoryResult(
    val query: String,
    val resultPage: Page<ProductCard>,
    val searchCategoryBanner: SearchCategoryRepositoryBanner?
)

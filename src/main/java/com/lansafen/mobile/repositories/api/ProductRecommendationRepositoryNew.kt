package com.lansafen.mobile.repositories.api

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_card.model.ProductCard

/**
 * Repository interface for product recommendations
 */
interface ProductRecommendationRepositoryNew {
    /**
     * The cards recommended for the product with this sku; failures come back as DomainResult.Error
     * or Cancelled.
     */
    suspend fun getProductRecommendations(sku: String): DomainResult<List<ProductCard>>
}

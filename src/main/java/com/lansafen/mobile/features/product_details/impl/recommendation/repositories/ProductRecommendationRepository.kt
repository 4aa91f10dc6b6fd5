/*
 * Contract for loading recommended product cards for one product id, wrapped in a DomainResult.
 */
package com.lansafen.mobile.features.product_details.impl.recommendation.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_card.model.ProductCard

interface ProductRecommendationRepository {

    suspend fun getProductRecommendations(productId: String): DomainResult<List<ProductCard>>

}

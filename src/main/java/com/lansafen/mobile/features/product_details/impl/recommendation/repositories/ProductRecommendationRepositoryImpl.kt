package com.lansafen.mobile.features.product_details.impl.recommendation.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_card.helper.toProductCard
import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ProductRecommendationsRemoteDataSource

class ProductRecommendationRepositoryImpl(
    private val recommendationsRemoteDataSource: ProductRecommendationsRemoteDataSource,
) : ProductRecommendationRepository {

    override suspend fun getProductRecommendations(
        productId: String
    ): DomainResult<List<ProductCard>> {
        // Cancelled stays distinct from Error, and the throwable is passed through as the cause.
        return when (val result = recommendationsRemoteDataSource
            .getProductRecommendations(productId = productId)
        ) {
            is NetworkResult.Cancelled -> DomainResult.Cancelled(cause = result.throwable)
            is NetworkResult.Error -> DomainResult.Error(cause = result.throwable)
            is NetworkResult.Success -> {
                // Items that toProductCard maps to null are dropped, so the list can be shorter
                // than the response, or empty.
                val productCardList = result.data.mapNotNull(transform = ::toProductCard)

                DomainResult.Success(data = productCardList)
            }
        }
    }

}

/*
 * Fetches recommendations from the remote data source and maps each NetworkResult case to the
 * matching DomainResult. On success, the remote items are converted to ProductCard models.
 */
package com.lansafen.mobile.features.product_details.impl.recommendation.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_card.helper.toProductCard
import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ProductRecommendationsRemoteDataSource

class ProductRecommendationRepositoryImpl(
    private val recommendationsRemoteDataSource: ProductRecommendationsRemoteDataSource,
) : ProductRecommendationRepository {

    override suspend fun getProductRecommendations(
        productId: String
    ): DomainResult<List<ProductCard>> {
        // Cancelled stays distinct from Error, and the exception is passed through.
        return when (val result = recommendationsRemoteDataSource
            .fetchRecommendations(productId = productId)
        ) {
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
            is NetworkResult.Error -> DomainResult.Error(exception = result.exception)
            is NetworkResult.Success -> {
                // Any item for which toProductCard returns null is dropped, so the list can be
                // shorter than the remote one.
                val productCardList = result.data.mapNotNull(transform = ProductCardRemote::toProductCard)

                // An empty remote list still gives Success with an empty list.
                DomainResult.Success(data = productCardList)
            }
        }
    }

}

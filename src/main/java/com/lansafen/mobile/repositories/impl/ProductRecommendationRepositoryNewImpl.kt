/*
 * Fetches product recommendations for a SKU from the remote source and returns them as product
 * cards. When any came back, it also writes them to the local product table on a background
 * coroutine. Network errors and cancellations pass through as the matching domain result with the
 * same exception.
 */
package com.lansafen.mobile.repositories.impl

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.product_card.helper.toProductCard
import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ProductRecommendationsRemoteDataSource
import com.lansafen.mobile.repositories.api.ProductRecommendationRepositoryNew
import com.lansafen.mobile.repositories.impl.helpers.toProductDatabaseCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ProductRecommendationRepositoryNewImpl(
    private val remoteDataSource: ProductRecommendationsRemoteDataSource,
    private val database: Database
) : ProductRecommendationRepositoryNew {

    /**
     * Repository-owned scope, not tied to the caller, so cache writes keep running after the
     * result is returned; SupervisorJob keeps one failed write from cancelling later launches.
     */
    private val scope = CoroutineScope(SupervisorJob())

    override suspend fun getProductRecommendations(sku: String): DomainResult<List<ProductCard>> {
        return when (val result = remoteDataSource.fetchRecommendations(sku)) {
            is NetworkResult.Success -> {
                val products = result.data
                if (products.isNotEmpty()) {
                    // Cache the fetched cards in the background without delaying the result
                    scope.launch {
                        products.forEach { item ->
                            database.productDao.insert(item.toProductDatabaseCard())
                        }
                    }
                    // Items whose conversion yields null are dropped, so three fetched items with
                    // one unconvertible give two cards, while all three are still inserted above.
                    DomainResult.Success(products.mapNotNull { it.toProductCard() })
                } else {
                    DomainResult.Success(emptyList())
                }
            }
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }
}

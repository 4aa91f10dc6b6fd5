/*
 * Resolves recently viewed SKUs into product cards by calling the remote product cards source and
 * translating its network result into a domain result.
 */
package com.lansafen.mobile.features.last_seen_products.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_card.helper.toProductCard
import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardsRemoteDataSource

internal class LastSeenProductsRepositoryImpl(
    private val remoteDataSource: ProductCardsRemoteDataSource
) : LastSeenProductsRepository {

    override suspend fun getLastSeenProducts(skus: List<String>): DomainResult<List<ProductCard>> {
        // Cancellation and error keep the original exception; only success builds a list.
        return when (val response = remoteDataSource.fetchProductCards(
            skus = skus
        )) {
            is NetworkResult.Cancelled -> DomainResult.Cancelled(response.exception)
            is NetworkResult.Error -> DomainResult.Error(response.exception)
            is NetworkResult.Success -> {
                val productsCards = mutableListOf<ProductCard>()
                // Items whose conversion yields null are dropped, so the list may be shorter than
                // the remote data: three remote items with one unconvertible give two cards.
                response.data.forEach { productCardRemoteDsm ->
                    productCardRemoteDsm.toProductCard()?.let { productCard ->
                        productsCards.add(productCard)
                    }
                }
                DomainResult.Success(data = productsCards)
            }
        }
    }
}

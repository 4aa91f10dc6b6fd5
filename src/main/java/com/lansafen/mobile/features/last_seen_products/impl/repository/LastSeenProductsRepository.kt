/*
 * Declares the data contract for fetching product cards of recently viewed items by their SKU
 * codes.
 */
package com.lansafen.mobile.features.last_seen_products.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_card.model.ProductCard

internal interface LastSeenProductsRepository {

    suspend fun getLastSeenProducts(skus: List<String>): DomainResult<List<ProductCard>>
}

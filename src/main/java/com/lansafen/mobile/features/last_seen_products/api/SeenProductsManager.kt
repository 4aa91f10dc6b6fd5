/*
 * Contract for tracking recently viewed products: record SKUs, trigger reloads, read the cached
 * cards, or observe update events.
 */
package com.lansafen.mobile.features.last_seen_products.api

import com.lansafen.mobile.features.product_card.model.ProductCard
import kotlinx.coroutines.flow.Flow

interface SeenProductsManager {

    fun getSeenProductsFlow(): Flow<SeenProductsEvent>

    fun loadSeenProductsList()

    fun getSeenProducts(): List<ProductCard>

    fun addSeenProduct(sku: String)
}

/*
 * Events carried by the seen-products stream; an update holds the full refreshed card list.
 */
package com.lansafen.mobile.features.last_seen_products.api

import com.lansafen.mobile.features.product_card.model.ProductCard

sealed class SeenProductsEvent {

    data class SeenProductsUpdated(
        val seenProducts: List<ProductCard>
    ) : SeenProductsEvent()
}

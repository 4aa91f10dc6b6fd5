/*
 * Mirrors each seen-products update from the manager into the page's seen-products carousel item,
 * leaving the rest of the content untouched.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.last_seen_products.api.SeenProductsEvent
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductDetailsViewModel.subscribeToSeenProductEvents() {
    // collectLatest cancels a handler that is still running when a newer event arrives, so only
    // the newest list is applied when updates come quickly.
    seenProductsManager.getSeenProductsFlow()
        .collectLatest { event ->
            when (event) {
                is SeenProductsEvent.SeenProductsUpdated -> {
                    updateProductDetailsContent {
                        copy(
                            seenProductsItem = event.seenProducts.toSeenProductsCarouselContentItem()
                        )
                    }
                }

                else -> Unit
            }
        }
}

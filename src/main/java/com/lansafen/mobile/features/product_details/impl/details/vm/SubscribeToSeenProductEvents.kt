package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.last_seen_products.api.SeenProductsEvent
import kotlinx.coroutines.flow.collectLatest

private suspend fun ProductDetailsViewModel.subscribeToSeenProductEvents() {
    seenProductsManager.observeSeenProducts()
        .collectLatest { event ->
            when (event) {
                is SeenProductsEvent.SeenProductsUpdated -> {
                    updateProductDetailsContent { content ->
                        content.copy(
                            seenProductsCarousel = event.seenProducts.seenProductsCarousel()
                        )
                    }
                }

                else -> Unit
            }
        }
}

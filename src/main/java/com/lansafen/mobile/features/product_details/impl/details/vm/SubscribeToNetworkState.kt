/*
 * Reloads product details each time connectivity becomes available, but only once a product URL is
 * known; other network events are ignored, and collection runs until the calling coroutine stops.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent

internal suspend fun ProductDetailsViewModel.subscribeToNetworkState() {
    networkConnectivityObserver.networkStatus
        .collect { event ->
            when (event) {
                NetworkStatusEvent.ConnectionAvailable -> {
                    if (productUrl.isNotEmpty()) {
                        loadProductDetails(isRefresh = false)
                    }
                }

                else -> Unit
            }
        }
}

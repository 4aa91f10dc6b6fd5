/*
 * Collects network status events and clears the cart each time a ConnectionAvailable event
 * arrives; other statuses are ignored, and observe() suspends until the status flow ends.
 */
package com.lansafen.mobile.features.cart_manager.impl

import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent

internal class ConnectivityEventObserver(
    private val cartManager: ShoppingCartManagerImpl,
) {

    suspend fun observe() {
        cartManager.networkConnectivityObserver.networkStatus
            .collect { event ->
                if (event == NetworkStatusEvent.ConnectionAvailable) {
                    cartManager.clearCart()
                }
            }
    }
}

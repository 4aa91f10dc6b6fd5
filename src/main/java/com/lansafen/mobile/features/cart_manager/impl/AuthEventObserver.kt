/*
 * Collects the auth manager's events and clears the cart whenever a sign-in, sign-up, logout or
 * session update arrives, ignoring every other event. observe() suspends until that flow
 * completes, so it holds the calling coroutine for that whole time.
 */
package com.lansafen.mobile.features.cart_manager.impl

import com.lansafen.mobile.features.auth_manager.api.model.AuthManagerEvent

internal class AuthEventObserver(
    private val cartManager: ShoppingCartManagerImpl,
) {

    suspend fun observe() {
        cartManager.authManager.observeEvents()
            .collect { event ->
                when (event) {
                    AuthManagerEvent.SignInSuccess,
                    AuthManagerEvent.SignUpSuccess,
                    AuthManagerEvent.LogoutSuccess,
                    AuthManagerEvent.SessionUpdated,
                        -> {
                        cartManager.clearCart()
                    }
                    else -> {
                        // no - op
                    }
                }
            }
    }
}

/*
 * Refreshes the cart by first sending any stored payback user id through its repository, then
 * loading the cart and publishing the outcome on the manager's event flow. Success emits the item
 * count before the full cart; an error is logged and emitted as a failure event; cancellation only
 * logs.
 */
package com.lansafen.mobile.features.cart_manager.impl

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.cart_manager.api.model.ShoppingCartEvent

internal class RefreshCartRequest(
    private val cartManager: ShoppingCartManagerImpl,
) {

    suspend fun run() {
        // Get paybackUserId
        if (cartManager.sharedPrefManager.getString("PAYBACK_USER_ID_KEY", "").isNotEmpty()) {
            val paybackUserId = cartManager.sharedPrefManager.getString("PAYBACK_USER_ID_KEY", "")
            cartManager.addPaybackUserIdRepository.addPaybackUserId(paybackUserId)
        }

        // The payback call's result is not checked, so the cart load runs either way.
        when (val result = cartManager.cartRepository.getCart()) {
            is DomainResult.Error -> {
                ABLogger.errorWithThrowable("Failed to load cart", result.exception)
                cartManager.mutableEvents.emit(ShoppingCartEvent.GetCartFailure(result.exception))
            }
            is DomainResult.Success -> {
                val cart = result.data
                cartManager.mutableEvents.emit(ShoppingCartEvent.CartItemsCountUpdated(cart.itemsQty))
                cartManager.mutableEvents.emit(ShoppingCartEvent.GetCartSuccess(cart))
            }
            is DomainResult.Cancelled -> {
                ABLogger.debug("Cancelled request getCart")
            }
        }
    }
}

package com.lansafen.mobile.features.cart_manager.impl

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager

// Removes the item remotely and reports success or failure back to the manager.
// A successful response with `false` is treated as a failure without an exception.
internal suspend fun removeFromCart(
    manager: ShoppingCartManagerImpl,
    itemId: String,
    product: ShoppingCartManager.ShoppingCartProductModel,
) {
    // Cancellation only logs. Neither callback runs, so the manager is not told and its cart state
    // stays unchanged.
    when (val res = manager.removeFromShoppingCartRepository.removeFromCart(itemId)) {
        is DomainResult.Cancelled -> ABLogger.debug("Cancelled request remove from cart")

        is DomainResult.Error -> manager.onRemoveProductFailure(
            itemId,
            res.exception,
        )

        is DomainResult.Success -> {
            if (res.data) {
                manager.onRemoveProductSuccess(itemId, product)
            } else {
                // A null exception marks a server refusal, as opposed to a transport error, which
                // carries its exception.
                manager.onRemoveProductFailure(itemId, null)
            }
        }
    }
}

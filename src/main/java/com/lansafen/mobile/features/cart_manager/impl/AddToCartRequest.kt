/*
 * Makes one add-to-cart repository call with the product's sku and custom option ids, then reports
 * the outcome back to the owning manager.
 */
package com.lansafen.mobile.features.cart_manager.impl

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager

internal class AddToCartRequest(
    private val cartManager: ShoppingCartManagerImpl,
    private val product: ShoppingCartManager.ShoppingCartProductModel,
    private val quantity: Int,
) {

    suspend fun run() {
        when (val result = cartManager.addToShoppingCartRepository.addToCart(
            sku = product.sku,
            quantity = quantity,
            customType = product.customOptionId,
            customId = product.customOptionValueId
        )) {
            is DomainResult.Error -> {
                cartManager.onAddProductFailure(product.sku, result.exception)
            }
            is DomainResult.Success -> {
                // A Success carrying false is still reported as a failure, with a null exception
                // because the call returned no throwable.
                if (result.data) {
                    cartManager.onAddProductSuccess(product)
                } else {
                    cartManager.onAddProductFailure(product.sku, null)
                }
            }
            is DomainResult.Cancelled -> {
                // Cancellation reaches neither callback, so the manager hears nothing about this
                // product.
                ABLogger.debug("Cancelled request add to cart")
            }
        }
    }
}

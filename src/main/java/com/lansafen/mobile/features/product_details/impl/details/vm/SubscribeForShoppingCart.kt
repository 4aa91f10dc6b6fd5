/*
 * Reacts to shopping cart events that concern the currently selected product. selectedChildOrNull
 * turns the uninitialized selectedChild into null. subscribeForShoppingCart uses it to skip events
 * until a product is loaded and to compare each event's sku with the current selection.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.cart_manager.api.model.ShoppingCartEvent
import com.lansafen.mobile.features.product_details.impl.details.models.ProductDetails
import kotlinx.coroutines.launch

// selectedChild is lateinit; null until a product has been loaded
internal val ProductDetailsViewModel.selectedChildOrNull: ProductDetails?
    get() = try {
        selectedChild
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

internal suspend fun ProductDetailsViewModel.subscribeForShoppingCart() {

    shoppingCartManager.observeCart().collect { event ->
        val selectedSku = selectedChildOrNull?.sku ?: return@collect
        when (event) {
            is ShoppingCartEvent.AddProductFailure -> {
                if (event.productSku == selectedSku) {
                    updateProductDetailsContent(SetCtaFailure)
                }
            }

            is ShoppingCartEvent.AddProductSuccess -> {
                if (event.productSku == selectedSku) {
                    // This is launched separately so the collector keeps receiving events while
                    // the success handling runs.
                    viewModelScope.launch {
                        onAddToShoppingCartSuccess()
                    }
                }
            }

            else -> {}
        }
    }
}

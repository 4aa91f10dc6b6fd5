package com.lansafen.mobile.features.product_details.impl.details.vm

import kotlinx.coroutines.delay

internal suspend fun ProductDetailsViewModel.onAddToShoppingCartSuccess() {
    // Show the success state for a second, then return to the call to action.
    updateProductDetailsContent(SetSuccessState)
    // If the coroutine is cancelled during this delay, the button stays in Success.
    delay(1000L)
    updateProductDetailsContent(SetCtaState)
}

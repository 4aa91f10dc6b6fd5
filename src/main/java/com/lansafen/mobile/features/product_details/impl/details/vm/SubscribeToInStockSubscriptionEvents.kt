/*
 * Keeps the product page's in-stock subscription button in step with the subscription manager's
 * events, acting only for the currently selected child product. Matching add or remove successes
 * each start a new viewModelScope coroutine so the collector isn't held up. Failures and list or
 * set updates reset the button to Cta with the manager's current subscribed flag. An
 * unauthenticated event does the same reset and then asks for sign-in.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscriptionEvent
import kotlinx.coroutines.launch

// selectedChild is lateinit; yields null while it has not been set yet
private fun ProductDetailsViewModel.selectedChildOrNull() =
    try {
        selectedChild
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

internal suspend fun ProductDetailsViewModel.subscribeToInStockSubscriptionEvents() {
    // collect suspends until the flow ends or the caller is cancelled, and it handles events one
    // at a time in arrival order.
    inStockSubscriptionManager.observeSubscriptions().collect { event ->
        when (event) {
            is InStockSubscriptionEvent.AddInStockSubscriptionSuccess -> {
                // With no selected child the right side is null, so the event is ignored unless
                // event.sku is also null.
                if (event.sku == selectedChildOrNull()?.sku) {
                    viewModelScope.launch {
                        onInStockSubscriptionEvent()
                    }
                }
            }

            is InStockSubscriptionEvent.RemoveInStockSubscriptionSuccess -> {
                if (event.sku == selectedChildOrNull()?.sku) {
                    viewModelScope.launch {
                        inStockSubscriptionEvent()
                    }
                }
            }

            is InStockSubscriptionEvent.RemoveInStockSubscriptionFailure,
            is InStockSubscriptionEvent.AddInStockSubscriptionFailure,
            is InStockSubscriptionEvent.UpdateInStockSubscriptionListSuccess,
            is InStockSubscriptionEvent.UpdateIsInStockSubscriptionSetSuccess -> {
                // After a failure, this branch returns a button left in Progress by
                // ToggleInStockSubscription to Cta.
                selectedChildOrNull()?.let { selectedChild ->
                    updateInStockSubscriptionState(
                        buttonState = ButtonState.Cta,
                        isSubscribed = inStockSubscriptionManager.isSubscribed(selectedChild.sku)
                    )
                }
            }

            is InStockSubscriptionEvent.UnauthenticatedInStockSubscriptionEvent -> {
                selectedChildOrNull()?.let { selectedChild ->
                    val isSubscribed = inStockSubscriptionManager.isSubscribed(selectedChild.sku)
                    updateInStockSubscriptionState(
                        buttonState = ButtonState.Cta,
                        isSubscribed = isSubscribed
                    )
                    isInWishlist = true
                    // trySend never suspends; if the channel cannot take the action, it is dropped
                    // and the result is ignored.
                    actionChannel.trySend(
                        ProductDetailsEvent.AuthenticationRequired(
                            reason = ProductDetailsEvent.AuthenticationRequired.Reason.TOGGLE_IN_STOCK_SUBSCRIPTION
                        )
                    )
                }
            }

            else -> Unit
        }
    }
}

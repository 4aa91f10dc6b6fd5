/*
 * Holds the return form for one order and sends the chosen items to OrderReturnRepository.
 * setOrderReturnDetails builds the whole view state from OrderReturnDetails,
 * onReturnItemValuesChanged writes each quantity and reason edit into the item with a matching
 * article number, and submitOrderReturnItems checks the form, locks it and starts the request.
 * Every change goes through setState reducers on OrderReturnViewState. The outcome is shown
 * through InAppNotificationManager, and on success the caller's onReturnComplete runs after a
 * fixed pause.
 */
package com.lansafen.mobile.features.orders.impl.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.collections.findAndReplace
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushSuccessNotification
import com.lansafen.mobile.features.in_app_notification.api.pushWarningNotification
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.features.orders.impl.model.Error
import com.lansafen.mobile.features.orders.impl.model.OrderArticleReturn
import com.lansafen.mobile.features.orders.impl.model.OrderBilling
import com.lansafen.mobile.features.orders.impl.model.OrderReturnDetails
import com.lansafen.mobile.features.orders.impl.model.OrderReturnItemInputState
import com.lansafen.mobile.features.orders.impl.model.OrderReturnItemState
import com.lansafen.mobile.features.orders.impl.model.OrderReturnViewState
import com.lansafen.mobile.features.orders.impl.repository.OrderReturnRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class OrderReturnViewModel(
    initialState: OrderReturnViewState,
    private val orderReturnRepository: OrderReturnRepository,
    private val inAppNotificationManager: InAppNotificationManager,
) : MavericksViewModel<OrderReturnViewState>(initialState) {

    /**
     * Both inputs are rebuilt with OrderReturnItemInputState(value = ...) alone, so fields such as
     * isEnabled and isError take that class's defaults rather than the previous item's flags.
     */
    fun onReturnItemValuesChanged(articleNumber: String, quantity: Int, comment: String?) {
        viewModelScope.launch {
            // The reducer runs on the current state, so the edit is applied to the latest
            // items.
            setState {
                val oldState = this
                val stateItems = oldState.orderReturnItemStates
                // Only the first item whose articleNumber matches is edited; if none matches,
                // stateItem is null and the list is kept as it was.
                val stateItem =
                    stateItems.firstOrNull { it.orderBilling.articleNumber == articleNumber }?.let {
                        it.copy(
                            quantitySelectorState = OrderReturnItemInputState(value = quantity),
                            reasonSelectorState = OrderReturnItemInputState(value = comment)
                        )
                    }

                // findAndReplace matches by the same articleNumber predicate used in the lookup
                // above, so the edited copy lands on the row it came from.
                val newState = if (stateItem != null) {
                    oldState.copy(
                        orderReturnItemStates = stateItems.findAndReplace(
                            predicate = { it.orderBilling.articleNumber == articleNumber },
                            newValue = stateItem
                        )
                    )
                } else {
                    oldState.copy(orderReturnItemStates = stateItems)
                }

                newState
            }
        }
    }

    /**
     * Replaces the whole state, so earlier edits, error flags and button state are discarded each
     * time details are set.
     */
    fun setOrderReturnDetails(orderReturnDetails: OrderReturnDetails) {
        viewModelScope.launch {
            setState {
                OrderReturnViewState(
                    orderId = orderReturnDetails.orderId,
                    orderNumber = orderReturnDetails.orderNumber,
                    orderStatus = orderReturnDetails.orderStatus,
                    currency = orderReturnDetails.currency,
                    orderReturnItemStates = orderReturnDetails.orderBillings.map {
                        val returnableQuantity = it.returnableQty
                        // An article with returnableQty 0 (or below) gets both inputs disabled;
                        // with returnableQty 3 both start enabled, quantity 0 and no reason.
                        val isInteractable = returnableQuantity > defaultValue
                        OrderReturnItemState(
                            orderBilling = OrderBilling(
                                orderItemId = it.orderItemId,
                                name = it.name,
                                articleNumber = it.articleNumber,
                                perArticlePrice = it.perArticlePrice,
                                quantity = it.quantity,
                                totalArticlePrice = it.totalArticlePrice,
                                returnableQty = returnableQuantity
                            ),
                            quantitySelectorState = OrderReturnItemInputState(
                                value = defaultValue,
                                isEnabled = isInteractable
                            ),
                            reasonSelectorState = OrderReturnItemInputState<String?>(
                                value = null,
                                isEnabled = isInteractable
                            )
                        )
                    },
                    error = null,
                    buttonState = ButtonState.Cta
                )
            }
        }
    }

    fun submitOrderReturnItems(
        orderId: Int,
        onReturnComplete: () -> Unit
    ) {
        // withState reads one snapshot, and the checks, filtering and request below all use that
        // snapshot's items.
        withState {
            val returnableItems = it.orderReturnItemStates

            // Flag a reason without a quantity and a quantity without a reason
            val updatedItems = returnableItems.map { item ->
                val quantityToSubmit = item.quantitySelectorState.value
                // Rules per row: quantity 0 with a non-empty reason flags the quantity, and a
                // quantity above 0 with a null or empty reason flags the reason. For example,
                // quantity 2 with no reason flags the reason, and quantity 0 with reason "damaged"
                // flags the quantity. Quantity 0 with no reason flags nothing, and that row is
                // simply not sent.
                val commentToSubmit = item.reasonSelectorState.value
                item.copy(
                    quantitySelectorState = item.quantitySelectorState.copy(
                        isError = quantityToSubmit == defaultValue && !commentToSubmit.isNullOrEmpty()
                    ),
                    reasonSelectorState = if (!commentToSubmit.isNullOrEmpty() || quantityToSubmit <= defaultValue) {
                        item.reasonSelectorState.copy(isError = false)
                    } else {
                        item.reasonSelectorState.copy(isError = true)
                    }
                )
            }

            // The recomputed flags are written even when none is set, which clears errors left
            // from an earlier attempt.
            setState {
                copy(
                    orderReturnItemStates = updatedItems
                )
            }

            // With any flag set, the request is not made and the inputs stay enabled so the user
            // can correct them.
            if (updatedItems.any { it.quantitySelectorState.isError || it.reasonSelectorState.isError }) {
                return@withState
            }

            // Only rows with a non-zero quantity and a non-empty reason are sent.
            val itemsToReturn = updatedItems.filter {
                val quantityValue = it.quantitySelectorState.value
                val comment = it.reasonSelectorState.value
                quantityValue != defaultValue && !comment.isNullOrEmpty()
            }

            // If every row was left untouched, a warning is shown and no request is made.
            if (itemsToReturn.isEmpty()) {
                viewModelScope.launch {
                    inAppNotificationManager.pushWarningNotification(R.string.no_items_selected_for_return)
                }
                return@withState
            }

            // Inputs are disabled and the button shows progress before the request starts, and the
            // previous error is cleared.
            setState {
                val progressItems = orderReturnItemStates.map {
                    it.copy(
                        quantitySelectorState = it.quantitySelectorState.copy(isEnabled = false),
                        reasonSelectorState = it.reasonSelectorState.copy(isEnabled = false)
                    )
                }

                copy(
                    error = null,
                    orderReturnItemStates = progressItems,
                    buttonState = ButtonState.Progress
                )
            }

            viewModelScope.launch {
                val response = orderReturnRepository.addOrderReturn(
                    orderId = orderId,
                    returnArticleList = itemsToReturn.mapTo(ArrayList()) {
                        OrderArticleReturn(
                            orderItemId = it.orderBilling.orderItemId,
                            returnQty = it.quantitySelectorState.value,
                            reason = it.reasonSelectorState.value
                        )
                    }
                )

                // A cancelled request is only logged, so the state keeps the progress button and
                // the disabled inputs.
                when(response) {
                    is DomainResult.Cancelled -> ABLogger.debug("Cancelled request submit returnable items")
                    is DomainResult.Error -> {
                        // A network failure gets the fallback error notification; server errors
                        // and any other exception get the default one.
                        when(response.exception) {
                            is DataSourceException.Network -> inAppNotificationManager.pushFallbackErrorNotification()
                            is DataSourceException.Server -> inAppNotificationManager.pushDefaultErrorNotification()
                            else -> inAppNotificationManager.pushDefaultErrorNotification()
                        }
                        // The failure is recorded in state as Error.Reason.GENERAL through
                        // withErrorReason.
                        setState {
                            withErrorReason(reason = Error.Reason.GENERAL)
                        }
                    }
                    is DomainResult.Success -> onRequestSuccess(response, onReturnComplete)
                }
            }
        }
    }

    /**
     * A successful call whose data is false counts as a failure: it records FALSE_RESPONSE and
     * pushes no notification.
     */
    private suspend fun onRequestSuccess(response: DomainResult.Success<Boolean>, onReturnComplete: () -> Unit) {
        if (!response.data) {
            setState {
                withErrorReason(reason = Error.Reason.FALSE_RESPONSE)
            }
            return
        }

        inAppNotificationManager.pushSuccessNotification(R.string.return_request_success)
        // Inputs stay disabled after success so the same items cannot be sent again from this
        // screen.
        setState {
            val successItems = orderReturnItemStates.map {
                it.copy(
                    quantitySelectorState = it.quantitySelectorState.copy(isEnabled = false),
                    reasonSelectorState = it.reasonSelectorState.copy(isEnabled = false)
                )
            }

            copy(
                error = null,
                orderReturnItemStates = successItems,
                buttonState = ButtonState.Success
            )
        }

        // The success state stays on screen for SUCCESS_DELAY_MS (2000 ms) before onReturnComplete
        // runs; if viewModelScope is cancelled during the delay, the callback does not run.
        delay(SUCCESS_DELAY_MS)
        onReturnComplete()
    }

    companion object : MavericksViewModelFactory<OrderReturnViewModel, OrderReturnViewState> {

        /**
         * 0 is the quantity meaning nothing was chosen, and returnableQty must exceed it for a row
         * to be editable.
         */
        private const val defaultValue = 0

        private const val SUCCESS_DELAY_MS = 2000L

        /**
         * Returning null supplies no initial state from this factory.
         */
        override fun initialState(viewModelContext: ViewModelContext): OrderReturnViewState? = null

        override fun create(
            viewModelContext: ViewModelContext,
            state: OrderReturnViewState
        ): OrderReturnViewModel {
            // The state argument is not used here; the instance and its initial state come from
            // Koin.
            return KoinJavaComponent.get(OrderReturnViewModel::class.java)
        }
    }
}

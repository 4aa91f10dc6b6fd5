/*
 * Runs an order details screen through Mavericks state. It loads an order from the repository,
 * works out a return status from the order's status and billing quantities, and writes either a
 * content state or an error state. Invoice and return-slip downloads share the same error
 * handling, then pass a file made on the IO dispatcher to a callback from the caller. The last
 * requested order number is kept so that retries, pull-to-refresh and a restored connection can
 * reload it, and each new load cancels the one before it through loadJob.
 */
package com.lansafen.mobile.features.orders.impl.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.core.file_utils.FileUtils
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.orders.impl.model.OrderDetailsMavericksState
import com.lansafen.mobile.features.orders.impl.model.OrderDetailsViewState
import com.lansafen.mobile.features.orders.impl.model.OrderReturnStatus
import com.lansafen.mobile.features.orders.impl.model.OrderStatus
import com.lansafen.mobile.features.orders.impl.repository.OrderDetailsRepository
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.get

class OrderDetailsViewModel(
    initialState: OrderDetailsMavericksState,
    private val orderDetailsRepository: OrderDetailsRepository,
    private val fileUtils: FileUtils,
    private val inAppNotificationManager: InAppNotificationManager,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    private val analytics: Analytics
) : MavericksViewModel<OrderDetailsMavericksState>(initialState) {

    /**
     * Stays empty until loadOrderDetails is first called; the retry and reconnect paths read empty
     * as "nothing requested yet" and skip the reload.
     */
    private var orderNumber: String = ""
    /**
     * Holds the most recent load coroutine, kept only so that the next load can cancel it.
     */
    private var loadJob: Job? = null

    init {
        // Started in init, so reconnection events are collected for as long as the view model
        // scope lives.
        subscribeToNetworkState()
    }

    /**
     * Sets the invoice loading flag around the repository call. The flag changes only while the
     * view state is content, so calling this before details have loaded leaves the state as it is.
     */
    fun downloadOrderInvoice(orderNumber: String, onDownloadFinish: (File) -> Unit) {
        viewModelScope.launch {
            updateLoadingInvoiceState(true)

            when (val result = orderDetailsRepository.getOrderInvoice(orderNumber)) {
                is DomainResult.Error -> {
                    ABLogger.errorFromThrowable(result.exception)

                    // Network failures push the fallback notification and every other error pushes
                    // the default one; the same split repeats in the other two requests.
                    if (result.exception is DataSourceException.Network) {
                        inAppNotificationManager.pushFallbackErrorNotification()
                    } else {
                        inAppNotificationManager.pushDefaultErrorNotification()
                    }
                }

                is DomainResult.Success -> when (val path = result.data) {
                    // A success without a path ends quietly, with no file, no callback and no
                    // notification.
                    null -> {}
                    else -> {
                        onFileDownloadSuccess(path, orderNumber, onDownloadFinish)
                    }
                }

                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request download order details")
                }
            }

            // Reached after each of the three result branches, so the flag clears on failure too.
            // onFileDownloadSuccess starts its own coroutine, so the flag can clear before the
            // callback runs.
            updateLoadingInvoiceState(false)
        }
    }

    /**
     * Unlike the invoice download, this sets no loading flag; pincode is passed to the repository
     * as returnId.
     */
    fun downloadReturnSlip(pincode: Int, orderId: Int, onDownloadFinish: (File) -> Unit) {
        viewModelScope.launch {
            when (val result = orderDetailsRepository.getReturnSlip(orderId = orderId, returnId = pincode)) {
                is DomainResult.Error -> {
                    ABLogger.errorFromThrowable(result.exception)

                    if (result.exception is DataSourceException.Network) {
                        inAppNotificationManager.pushFallbackErrorNotification()
                    } else {
                        inAppNotificationManager.pushDefaultErrorNotification()
                    }
                }

                is DomainResult.Success -> {
                    when (val path = result.data) {
                        null -> {}
                        else -> {
                            // Joins the decimal digits as strings: orderId 1234 and pincode 56
                            // give "123456", so the file becomes ASAM_123456.pdf.
                            val orderNumber = orderId.toString() + pincode.toString()
                            onFileDownloadSuccess(path, orderNumber, onDownloadFinish)
                        }
                    }

                }

                is DomainResult.Cancelled -> {
                    ABLogger.debug("Cancelled request download return slip")
                }
            }
        }
    }

    fun loadOrderDetails(orderNumber: String) {
        this.orderNumber = orderNumber
        // A new load cancels the one still in flight, so only the newest load sets the final state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            when (val result = orderDetailsRepository.getOrderDetails(orderNumber)) {
                is DomainResult.Error -> {
                    ABLogger.errorFromThrowable(result.exception)
                    if (result.exception is DataSourceException.Network) {
                        inAppNotificationManager.pushFallbackErrorNotification()
                    } else {
                        inAppNotificationManager.pushDefaultErrorNotification()
                    }
                    // Replaces the whole state. The reason is NETWORK only for network exceptions,
                    // else GENERAL, and the button goes back to Cta so the user can retry.
                    setState {
                        OrderDetailsMavericksState(
                            viewState = OrderDetailsViewState.Error(
                                reason = when (result.exception) {
                                    is DataSourceException.Network -> OrderDetailsViewState.Error.Reason.NETWORK
                                    else -> OrderDetailsViewState.Error.Reason.GENERAL
                                },
                                buttonState = ButtonState.Cta,
                            ),
                            isRefreshing = false
                        )
                    }
                }

                is DomainResult.Success -> {
                    setState {
                        val orderReturnState =
                            with(result.data.orderBillings.map { it.returnableQty }) {
                                when {
                                    // Example: a complete order with returnable quantities [0.0,
                                    // 0.0] is RETURN_COMPLETED. A complete order with no billings
                                    // is also RETURN_COMPLETED, because all() is true on an empty
                                    // list. [0.0, 2.0] with isReturnPossible false gives
                                    // RETURN_EXPIRED. [-1.0] matches neither test and falls to
                                    // RETURN_INACTIVE, as does any order that is not complete.
                                    result.data.status == OrderStatus.COMPLETE && this.all { it == 0.0 } -> OrderReturnStatus.RETURN_COMPLETED
                                    result.data.status == OrderStatus.COMPLETE && this.any { it > 0.0 } -> {
                                        if (result.data.isReturnPossible) {
                                            OrderReturnStatus.RETURN_POSSIBLE
                                        } else {
                                            OrderReturnStatus.RETURN_EXPIRED
                                        }
                                    }
                                    else -> OrderReturnStatus.RETURN_INACTIVE
                                }
                            }

                        // The invoice text is reset to empty and isLoadingInvoice to false, so a
                        // reload clears a running invoice flag; isRefreshing false ends the
                        // pull-to-refresh indicator.
                        OrderDetailsMavericksState(
                            viewState = OrderDetailsViewState.OrderDetailsContent(
                                orderDetails = result.data,
                                orderReturnStatus = orderReturnState,
                                orderInvoice = "",
                                hasInvoice = result.data.hasInvoice,
                                isLoadingInvoice = false
                            ),
                            isRefreshing = false
                        )
                    }
                }

                is DomainResult.Cancelled -> {
                    // A cancelled result leaves the current state untouched.
                    ABLogger.debug("Cancelled request load order details")
                }
            }
        }
    }

    /**
     * Retry from the error screen. It shows Progress on the button while the same order reloads,
     * and does nothing if no order was ever requested.
     */
    fun refreshOrderDetailsAfterError() {
        if (orderNumber.isEmpty()) return
        setState {
            OrderDetailsMavericksState(
                viewState = OrderDetailsViewState.Error(
                    OrderDetailsViewState.Error.Reason.GENERAL,
                    buttonState = ButtonState.Progress
                )
            )
        }
        loadOrderDetails(orderNumber)
    }

    fun refreshOrderDetailsOnPull(orderNumber: String, screenName: String) {
        analytics.trackEvent(AnalyticsEvent.PullToRefreshEvent(screenName))

        // Sets isRefreshing true here; loadOrderDetails sets it back to false when the load
        // succeeds or fails.
        setState {
            OrderDetailsMavericksState(viewState = OrderDetailsViewState.Loading, isRefreshing = true)
        }
        loadOrderDetails(orderNumber)
    }

    fun setLoadingState() {
        // Replaces the whole state, so every field other than viewState takes the state class
        // default.
        setState { OrderDetailsMavericksState(viewState = OrderDetailsViewState.Loading) }
    }

    /**
     * directory is the path returned by the repository. Both createFile and the callback run on
     * Dispatchers.IO, so onDownloadFinish is not called on the main thread.
     */
    private fun onFileDownloadSuccess(
        directory: String,
        orderNumber: String,
        onDownloadFinish: (File) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            onDownloadFinish(fileUtils.createFile(directory, fileName = "ASAM_$orderNumber.pdf"))
        }
    }

    private fun updateLoadingInvoiceState(isLoading: Boolean) {
        // Rebuilds the content state with only isLoadingInvoice changed. isRefreshing is not
        // copied and so takes the constructor default, and any other view state is left alone.
        withState { mavericksState ->
            val viewState = mavericksState.viewState
            if (viewState is OrderDetailsViewState.OrderDetailsContent) {
                setState {
                    OrderDetailsMavericksState(
                        viewState = OrderDetailsViewState.OrderDetailsContent(
                            orderDetails = viewState.orderDetails,
                            orderReturnStatus = viewState.orderReturnStatus,
                            orderInvoice = viewState.orderInvoice,
                            hasInvoice = viewState.hasInvoice,
                            isLoadingInvoice = isLoading
                        )
                    )
                }
            }
        }
    }

    private fun subscribeToNetworkState() {
        viewModelScope.launch {
            // Each ConnectionAvailable event reloads the last order, and a burst of events
            // restarts the load each time because loadOrderDetails cancels the previous job.
            networkConnectivityObserver.networkStatus.collect {
                if (it is NetworkStatusEvent.ConnectionAvailable) {
                    // Reload order details once the connection is back, if an order was requested
                    if (orderNumber.isNotEmpty()) loadOrderDetails(orderNumber)
                }
            }
        }
    }

    companion object : MavericksViewModelFactory<OrderDetailsViewModel, OrderDetailsMavericksState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: OrderDetailsMavericksState
        ): OrderDetailsViewModel {
            // The instance comes from Koin, so the state passed into create is not used here.
            return get(OrderDetailsViewModel::class.java)
        }
    }
}

/*
 * Runs a paged order list screen on Mavericks state. Each page comes from the repository, is added
 * to an in-memory list and becomes a view state: loading, content, empty or error. The load job
 * allows only one request at a time. Pull to refresh cancels that job, resets the paging fields
 * and loads again. Regained connectivity starts another load, and errors also push an in-app
 * notification.
 */
package com.lansafen.mobile.features.orders.impl.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.in_app_notification.api.pushFallbackErrorNotification
import com.lansafen.mobile.features.orders.impl.model.Order
import com.lansafen.mobile.features.orders.impl.model.OrderListMavericksState
import com.lansafen.mobile.features.orders.impl.model.OrderListViewState
import com.lansafen.mobile.features.orders.impl.repository.OrderListRepository
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class OrdersViewModel(
    initialState: OrderListMavericksState,
    private val orderListRepository: OrderListRepository,
    private val inAppNotificationManager: InAppNotificationManager,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    private val analytics: Analytics
): MavericksViewModel<OrderListMavericksState>(initialState) {
    // Orders loaded so far and the page index to request next
    private var orders = listOf<Order>()
    /**
     * Starts at 1, so the first request made from init asks the repository for page 1.
     */
    private var nextPage = DEFAULT_PAGE_INDEX + 1
    /**
     * Set to false by a success with no next index. It then blocks further loads until pull to
     * refresh sets it back.
     */
    private var hasMorePages = true
    /**
     * Holds the request in flight. The guard reads it to drop overlapping loads, and refresh
     * cancels it.
     */
    private var loadJob: Job? = null

    init {
        // Overrides whatever initialState was given, so the screen always opens on Loading.
        setState { OrderListMavericksState(OrderListViewState.Loading) }
        loadNextDataPage()
        subscribeToNetworkState()
    }

    fun loadMore() {
        if (!hasMorePages) return
        withState { state ->
            val viewState = state.viewState
            // Only a list already showing content gets the footer loader flag; other states are
            // left unchanged here.
            if (viewState is OrderListViewState.Content.OrderListContent) {
                setState { OrderListMavericksState(viewState.copy(isLoadingMoreItemsNeeded = true), isPullToRefreshNeeded = false) }
            }
        }
        // If a load is already active, this call is dropped. The footer flag set above stays on
        // until that job's result clears it.
        loadNextDataPage()
    }

    private fun loadNextDataPage() {
        if (loadJob?.isActive == true || !hasMorePages) return
        loadJob = viewModelScope.launch {
            when(val result = orderListRepository.getOrdersPage(nextPage)) {
                is DomainResult.Error -> {
                    ABLogger.errorFromThrowable(result.exception)
                    // Network errors push the fallback notification and give the NETWORK reason.
                    // Server errors push the default notification. Any other error pushes nothing,
                    // and both of these give GENERAL.
                    val isNetworkException = result.exception is DataSourceException.Network
                    if (isNetworkException) {
                        inAppNotificationManager.pushFallbackErrorNotification()
                    } else if (result.exception is DataSourceException.Server) {
                        inAppNotificationManager.pushDefaultErrorNotification()
                    }
                    setState {
                        val currentState = this
                        val currentViewState = currentState.viewState
                        // When orders are already shown, an error only turns off the footer loader
                        // and keeps the list. Otherwise the whole screen switches to the error
                        // view.
                        when (currentViewState) {
                            is OrderListViewState.Content.OrderListContent -> OrderListMavericksState(currentViewState.copy(isLoadingMoreItemsNeeded = false), isPullToRefreshNeeded = false)
                            else -> {
                                if (isNetworkException) {
                                    OrderListMavericksState(OrderListViewState.Error(
                                        OrderListViewState.Error.Reason.NETWORK,
                                        ButtonState.Cta), isPullToRefreshNeeded = false)
                                } else {
                                    OrderListMavericksState(OrderListViewState.Error(
                                        OrderListViewState.Error.Reason.GENERAL,
                                        ButtonState.Cta), isPullToRefreshNeeded = false)
                                }
                            }
                        }
                    }
                }

                is DomainResult.Success -> {
                    // Appends without removing duplicates, so the same page loaded twice shows its
                    // items twice.
                    orders = orders + result.data.items
                    val nextPageIndex = result.data.nextPageIndex
                    // A null next index keeps the old page number, and no later load is made
                    // until a refresh. The list flag below turns off, which stops the footer loader.
                    nextPage = nextPageIndex ?: nextPage
                    // Example: page 1 returns next index 2, so nextPage becomes 2 and hasMorePages
                    // stays true. If page 2 then returns null, nextPage stays 2 and hasMorePages
                    // becomes false.
                    hasMorePages = nextPageIndex != null

                    // Empty only when nothing has been loaded at all, for example when the first
                    // page has zero items.
                    val viewState = if (orders.isEmpty()) {
                        OrderListViewState.Content.OrderListEmpty
                    } else {
                        OrderListViewState.Content.OrderListContent(orders,
                            nextPageIndex != null,
                            false)
                    }
                    setState { OrderListMavericksState(viewState, isPullToRefreshNeeded = false) }
                }

                is DomainResult.Cancelled -> ABLogger.debug("Cancelled request load next data page")
            }
        }
    }


    fun refreshOrderListOnPull(screenName: String) {
        analytics.trackEvent(AnalyticsEvent.PullToRefreshEvent(screenName))
        setState {
            OrderListMavericksState(
                viewState = OrderListViewState.Loading,
                isPullToRefreshNeeded = true
            )
        }
        // Cancel makes the job inactive at once, so the guard in loadNextDataPage lets the fresh
        // load start.
        loadJob?.cancel()
        orders = listOf()
        nextPage = DEFAULT_PAGE_INDEX + 1
        hasMorePages = true
        loadNextDataPage()
    }

    /**
     * Keeps the error view but shows progress on its button. Paging is not reset, so the retry
     * asks for the same nextPage.
     */
    fun refreshOrdersAfterError() {
        setState {
            OrderListMavericksState(
                viewState = OrderListViewState.Error(
                reason = OrderListViewState.Error.Reason.GENERAL,
                ctaButtonState = ButtonState.Progress
            ))
        }
        loadNextDataPage()
    }

    private fun subscribeToNetworkState() {
        viewModelScope.launch {
            networkConnectivityObserver.networkStatus.collect {
                when (it) {
                    // Every reconnect tries the next page. The guard skips it while a load runs or
                    // when no pages remain.
                    NetworkStatusEvent.ConnectionAvailable -> loadNextDataPage()
                    else -> {}
                }
            }
        }
    }

    companion object : MavericksViewModelFactory<OrdersViewModel, OrderListMavericksState> {
        private const val DEFAULT_PAGE_INDEX = 0

        /**
         * Ignores the given context and state and resolves the view model from Koin, which must
         * supply the initial state and all dependencies.
         */
        override fun create(viewModelContext: ViewModelContext, state: OrderListMavericksState): OrdersViewModel = KoinJavaComponent.get(OrdersViewModel::class.java)
    }
}

/*
 * Renders the order list from OrdersViewModel's state: a loading view, the list or empty view, or
 * an error box with retry. Paging is left to the content, which is given the view model's loadMore
 * for the end of the list. The refresh indicator follows state.isPullToRefreshNeeded rather than
 * viewState, so it can show over any view.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.error_box.ErrorBox
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.features.orders.impl.model.OrderListViewState
import com.lansafen.mobile.features.orders.impl.vm.OrdersViewModel

/**
 * The customer's orders, 15 a page, loading the next page at the end of the list. Pulling down
 * reloads from the first page; parentRoute names the screen for analytics.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OrderListScreen(
    modifier: Modifier = Modifier,
    parentRoute: String,
    onLogout: () -> Unit,
    onBack: () -> Unit,
    openOrderDetailsScreen: (String) -> Unit,
) {
    val viewModel: OrdersViewModel = mavericksViewModel()
    val state by viewModel.collectAsState()
    // A pull hands parentRoute to the view model's refresh; the spinner stays while
    // isPullToRefreshNeeded is true.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isPullToRefreshNeeded,
        onRefresh = { viewModel.refreshOrderListOnPull(parentRoute) }
    )

    Column(modifier.fillMaxSize()) {
        BackNavButton(onClick = onBack)
        TextHeadline1(
            modifier = Modifier.padding(horizontal = ABDimens.d, vertical = ABDimens.e),
            text = stringResource(R.string.orders_title)
        )
        // weight(1f) fills the height under the back button and title; pullRefresh on the box
        // makes the error box pullable too.
        Box(Modifier.weight(1f).pullRefresh(pullRefreshState)) {
            // Content matches both OrderListEmpty and OrderListContent, and the whole state goes
            // to one content composable.
            when (val viewState = state.viewState) {
                is OrderListViewState.Loading -> OrderListLoadingScreen(Modifier.fillMaxSize())
                // The empty view's button leads back to the account screen, the only way out the
                // component is given.
                is OrderListViewState.Content -> OrderListScreenContent(
                    modifier = Modifier.fillMaxSize(),
                    contentState = viewState,
                    openCategories = onBack,
                    onLoadMoreOrders = viewModel::loadMore,
                    onOrderItemClicked = openOrderDetailsScreen
                )
                is OrderListViewState.Error -> {
                    // NETWORK picks the network text and icon; GENERAL falls back to the general
                    // ones.
                    val isNetwork = viewState.reason == OrderListViewState.Error.Reason.NETWORK
                    // Retry goes to refreshOrdersAfterError, separate from the pull refresh, and
                    // shows the error's ctaButtonState.
                    ErrorBox(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(if (isNetwork) R.string.error_network else R.string.error_general),
                        icon = if (isNetwork) R.drawable.ic_network_error else R.drawable.ic_error,
                        state = viewState.ctaButtonState,
                        buttonText = R.string.action_try_again,
                        onButtonClick = viewModel::refreshOrdersAfterError
                    )
                }
            }
            // Drawn last in the box so it overlays whichever view is showing.
            PullRefreshIndicator(state.isPullToRefreshNeeded, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

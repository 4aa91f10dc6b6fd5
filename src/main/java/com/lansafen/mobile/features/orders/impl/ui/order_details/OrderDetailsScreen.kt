/*
 * Renders one order from OrderDetailsViewModel's state, switching on viewState between a loading
 * view, the order content and an error box. Loading starts from a LaunchedEffect keyed on the
 * order number, while pull-to-refresh and the error retry call separate view model methods. The
 * refresh indicator follows state.isRefreshing rather than viewState, so it can show over any of
 * the three views. An invoice download hands the view model a callback that posts a notification
 * for the downloaded file.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.error_box.ErrorBox
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.features.orders.impl.model.OrderDetailsViewState
import com.lansafen.mobile.features.orders.impl.model.OrderReturnDetails
import com.lansafen.mobile.features.orders.impl.model.OrderReturnStatus
import com.lansafen.mobile.features.orders.impl.vm.OrderDetailsViewModel

/**
 * One order: articles, addresses, payment with the invoice download, totals, the return row and
 * the return slips. orderNumber is the order id; parentScreen names the screen for analytics.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OrderDetailsScreen(
    modifier: Modifier = Modifier,
    parentScreen: String,
    onBack: () -> Unit,
    orderNumber: String,
    openOrderReturnScreen: (OrderReturnDetails) -> Unit,
) {
    val viewModel: OrderDetailsViewModel = mavericksViewModel()
    val state by viewModel.collectAsState()
    // Read during composition because the invoice callback runs later, outside composition, where
    // LocalContext can't be read.
    val context = LocalContext.current
    // The spinner is driven by state.isRefreshing; a pull reloads the same order and passes
    // parentScreen along.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = { viewModel.refreshOrderDetailsOnPull(orderNumber, parentScreen) }
    )
    // Loaded each time the screen is shown, so a return sent meanwhile shows up.
    LaunchedEffect(orderNumber) {
        // Keyed on orderNumber, so a different order triggers a new load.
        viewModel.loadOrderDetails(orderNumber)
    }

    Column(modifier.fillMaxSize()) {
        BackNavButton(onClick = onBack)
        // weight(1f) gives the box the height left under the back button; pullRefresh on the box
        // lets every state, the error box included, be pulled to refresh.
        Box(Modifier.weight(1f).pullRefresh(pullRefreshState)) {
            when (val viewState = state.viewState) {
                is OrderDetailsViewState.Loading -> OrderDetailsLoadingScreen(Modifier.fillMaxSize())
                is OrderDetailsViewState.OrderDetailsContent -> OrderDetailsScreenContent(
                    orderDetails = viewState.orderDetails,
                    orderReturnStatus = viewState.orderReturnStatus,
                    onBackPressed = onBack,
                    onReturnItemClicked = { status ->
                        if (status == OrderReturnStatus.RETURN_POSSIBLE) {
                            // Only RETURN_POSSIBLE opens the return flow; a click in any other
                            // return status does nothing, and canReturn below uses the same check.
                            ReturnOrderLambda(openOrderReturnScreen, viewState.orderDetails).invoke()
                        }
                    },
                    canReturn = viewState.orderReturnStatus == OrderReturnStatus.RETURN_POSSIBLE,
                    canCancel = false,
                    onInvoiceDownload = {
                        viewModel.downloadOrderInvoice(orderNumber) { file -> showCustomNotification(context, file) }
                    },
                    isLoadingInvoice = viewState.isLoadingInvoice
                )
                is OrderDetailsViewState.Error -> {
                    // NETWORK picks the network text and icon; GENERAL gets the general ones.
                    val isNetwork = viewState.reason == OrderDetailsViewState.Error.Reason.NETWORK
                    ErrorBox(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(if (isNetwork) R.string.error_network else R.string.error_general),
                        icon = if (isNetwork) R.drawable.ic_network_error else R.drawable.ic_error,
                        state = viewState.buttonState,
                        buttonText = R.string.action_try_again,
                        onButtonClick = viewModel::refreshOrderDetailsAfterError
                    )
                }
            }
            // Drawn after the when so it sits above whichever view is showing.
            PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

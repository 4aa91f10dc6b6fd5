/*
 * Renders the wishlist tab from WishlistViewModel, selecting only its viewState. Each time the
 * route changes, one effect starts three subscriptions (wishlist, cart manager and in-stock
 * subscription events) and then asks for a refresh. A second effect forwards authentication
 * requests. The Content state shows the item count, the add-all button, the list and a
 * pull-to-refresh indicator driven by isRefreshing. The error state's retry calls
 * refreshWishlistAfterError.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.FilledTextIconButton
import com.lansafen.mobile.common.ui.widgets.error_box.ErrorBox
import com.lansafen.mobile.features.wishlist.impl.R
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistMavericksState
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistOverviewEvent
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistViewModel
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistViewState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The wishlist tab: loading placeholders, then the list with an "add all to cart" button, the
 * empty view or an error with retry. Pulling down reloads the list. route names the destination
 * this screen is shown at.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun WishlistScreen(
    modifier: Modifier = Modifier,
    route: String,
    navigateBack: () -> Unit,
    openDrawer: () -> Unit,
    onProductClick: (productId: String) -> Unit,
    requireAuthentication: () -> Unit,
) {
    val viewModel: WishlistViewModel = mavericksViewModel()
    // Selecting only viewState means other fields of the Mavericks state do not recompose this
    // screen.
    val viewState by viewModel.collectAsState(WishlistMavericksState::viewState)

    // The effect is keyed on route, so a new route cancels the running subscriptions, which are
    // children of this scope, and starts them again along with a new refresh.
    LaunchedEffect(route) {
        // Started undispatched, so they listen before the refresh below is asked for.
        launch(start = CoroutineStart.UNDISPATCHED) { viewModel.subscribeForWishlist() }
        launch(start = CoroutineStart.UNDISPATCHED) { viewModel.subscribeForCartManager() }
        launch(start = CoroutineStart.UNDISPATCHED) { viewModel.subscribeToInStockSubscriptionEvents() }
        // The manager's events are not replayed, so a refresh is asked for once the screen listens.
        viewModel.refreshList()
    }
    // The reason carried by the event is ignored; every AuthenticationRequired calls
    // requireAuthentication.
    LaunchedEffect(route) {
        viewModel.events.collect { event ->
            when (event) {
                is WishlistOverviewEvent.AuthenticationRequired -> requireAuthentication()
            }
        }
    }

    // Binding the state lets each branch smart-cast to read its fields.
    when (val state = viewState) {
        is WishlistViewState.Loading -> WishlistLoadingView(modifier)

        is WishlistViewState.Empty -> WishlistEmptyView(
            modifier = modifier.fillMaxSize(),
            loggedIn = state.loggedIn,
            openDiscoverPage = openDrawer,
            requireAuthentication = requireAuthentication,
        )

        is WishlistViewState.Error -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Only NETWORK gets the network text and icon; GENERAL gets the general ones.
            val isNetwork = state.reason == WishlistViewState.Error.Reason.NETWORK
            ErrorBox(
                text = stringResource(if (isNetwork) R.string.error_network else R.string.error_general),
                icon = if (isNetwork) R.drawable.ic_network_error else R.drawable.ic_error,
                state = state.refreshButtonState,
                buttonText = R.string.action_try_again,
                onButtonClick = viewModel::refreshWishlistAfterError
            )
        }

        is WishlistViewState.Content -> {
            // The indicator follows isRefreshing from the state, and a pull calls refreshList, the
            // same call the route effect makes.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = state.isRefreshing,
                onRefresh = viewModel::refreshList
            )
            // pullRefresh is on the outer Box, so a drag anywhere over the caption, button or list
            // starts a refresh, and the indicator is drawn over the column.
            Box(modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                Column(Modifier.fillMaxSize()) {
                    // state.count is passed both as the plural quantity and as the format
                    // argument, so a count of 1 selects the singular form with "1" in it.
                    TextCaption(
                        modifier = Modifier.padding(horizontal = ABDimens.d, vertical = ABDimens.e),
                        text = pluralStringResource(R.plurals.wishlist_items_count, state.count, state.count)
                    )
                    Box {
                        FilledTextIconButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = ABDimens.d),
                            textRes = R.string.wishlist_add_all_to_cart,
                            state = state.addAllButtonState,
                            onClick = viewModel::addAllToShoppingCart
                        )
                        // A disabled button (nothing available) still answers a tap, with the
                        // message that no item can be added; the disabled button itself takes the
                        // touch, so a layer above it catches it.
                        if (state.addAllButtonState == ButtonState.Disabled) {
                            // matchParentSize sizes the overlay to the button's Box without taking
                            // part in that Box's measuring, so it covers exactly the button area.
                            Box(Modifier.matchParentSize().clickable(onClick = viewModel::addAllToShoppingCart))
                        }
                    }
                    // weight(1f) gives the list the height left under the caption and the button.
                    WishlistList(
                        modifier = Modifier.weight(1f),
                        wishlist = state.wishlist,
                        addToCart = viewModel::addToCart,
                        deleteItem = viewModel::deleteItem,
                        onProductDataClicked = onProductClick,
                        onInStockSubscriptionToggleChanged = viewModel::toggleInStockSubscription,
                    )
                }
                // Placed after the Column in the Box, the indicator is drawn above the content, at
                // the top centre.
                PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

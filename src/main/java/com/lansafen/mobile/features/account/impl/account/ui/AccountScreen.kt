/*
 * Draws the account tab from two levels of state. AccountScreen follows AccountViewModel and picks
 * a loading, auth, error or signed-in view. The signed-in view, AccountOverviewScreen, follows its
 * own AccountOverviewViewModel. Navigation callbacks pass straight through both levels to the
 * overview content, while sign-out is routed back to AccountViewModel.signOut. Both view models
 * come from mavericksViewModel, so each is kept by its Mavericks owner across recompositions
 * instead of being created again.
 */
package com.lansafen.mobile.features.account.impl.account.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.widgets.error_box.GeneralErrorBox
import com.lansafen.mobile.common.ui.widgets.error_box.NetworkErrorBox
import com.lansafen.mobile.features.account.impl.R
import com.lansafen.mobile.features.account.impl.account.vm.AccountViewModel
import com.lansafen.mobile.features.account.impl.account.vm.AccountViewState
import com.lansafen.mobile.features.account.impl.account.vm.Reason
import com.lansafen.mobile.features.account.impl.overview.ui.AccountOverviewContent
import com.lansafen.mobile.features.account.impl.overview.vm.AccountOverviewViewModel
import com.lansafen.mobile.features.account.impl.overview.vm.AccountOverviewViewState
import com.lansafen.mobile.features.auth.api.component.AuthComponent

/**
 * The account tab: the auth view while signed out, the account overview while signed in, and an
 * error box with a retry button when the sign-in state could not be checked.
 */
@Composable
internal fun AccountScreen(
    modifier: Modifier,
    authComponent: AuthComponent,
    onNavigateToProfile: () -> Unit,
    onNavigateToOrders: () -> Unit,
    onOpenReviews: () -> Unit,
    onOpenNewsletter: () -> Unit,
    onOpenSelectStore: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    val viewModel: AccountViewModel = mavericksViewModel()
    // Only viewState is selected from the Mavericks state, so changes to other fields of that
    // state do not recompose this screen.
    val viewState by viewModel.collectAsState { it.viewState }
    // The sign-in state is checked whenever the network becomes available, while the tab is shown.
    LaunchedEffect(viewModel) { viewModel.listenToNetworkConnectivityEvents() }

    // Binding viewState to a local val lets the when smart-cast it, which a delegated property
    // cannot be. That is what allows the SignedOut and Error branches to read their fields.
    when (val state = viewState) {
        // The same loading screen is used by the overview while its own state is Loading.
        AccountViewState.Loading -> AccountLoadingScreen(modifier = modifier)
        is AccountViewState.SignedOut -> authComponent.AuthScreen(
            modifier = modifier,
            isLoading = false,
            isHotlineVisible = state.supportHotlineConfig != null,
            hotlineConfiguration = state.supportHotlineConfig,
            navigateToSelectStoreScreen = onOpenSelectStore,
            onAuthenticated = viewModel::onAuthenticatedSuccessfully,
            onBackPressed = onNavigateBack,
        )
        // onSignOut is the only overview callback bound to AccountViewModel; the other callbacks
        // come from the caller.
        AccountViewState.SignedIn -> AccountOverviewScreen(
            modifier = modifier,
            onNavigateToProfile = onNavigateToProfile,
            onNavigateToOrders = onNavigateToOrders,
            onOpenReviews = onOpenReviews,
            onOpenNewsletter = onOpenNewsletter,
            onOpenSelectStore = onOpenSelectStore,
            onSignOut = viewModel::signOut,
        )
        is AccountViewState.Error -> when (state.reason) {
            // The network error box has no retry button; the connectivity listener started above
            // checks the sign-in state again once the network returns.
            Reason.NETWORK -> NetworkErrorBox(modifier = modifier.fillMaxSize())
            // The general error takes its button state from the error state itself, and a click
            // calls refreshAccountPageAfterError.
            Reason.GENERAL -> GeneralErrorBox(
                modifier = modifier.fillMaxSize(),
                state = state.buttonState,
                buttonText = R.string.account_retry,
                onButtonClick = viewModel::refreshAccountPageAfterError,
            )
        }
    }
}

/**
 * Shown only in the SignedIn state. It turns the AccountOverviewViewModel state into a loading,
 * error or content view.
 */
@Composable
private fun AccountOverviewScreen(
    modifier: Modifier,
    onNavigateToProfile: () -> Unit,
    onNavigateToOrders: () -> Unit,
    onOpenReviews: () -> Unit,
    onOpenNewsletter: () -> Unit,
    onOpenSelectStore: () -> Unit,
    onSignOut: () -> Unit,
) {
    val viewModel: AccountOverviewViewModel = mavericksViewModel()
    val viewState by viewModel.collectAsState { it.viewState }

    when (val state = viewState) {
        AccountOverviewViewState.Loading -> AccountLoadingScreen(modifier = modifier)
        is AccountOverviewViewState.Error -> when (state.reason) {
            AccountOverviewViewState.Error.Reason.NETWORK -> NetworkErrorBox(modifier = modifier.fillMaxSize())
            // Unlike the general error in AccountScreen, this box gets no button state, no text
            // and no click action.
            AccountOverviewViewState.Error.Reason.GENERAL -> GeneralErrorBox(modifier = modifier.fillMaxSize())
        }
        is AccountOverviewViewState.Content -> AccountOverviewContent(
            modifier = modifier,
            userFirstName = state.profileInfoData.firstName,
            viewConfig = state.overviewItems,
            showPaybackButton = state.isPaybackEnabled,
            navigateToProfileScreen = onNavigateToProfile,
            navigateToOrdersScreen = onNavigateToOrders,
            navigateToReviewsScreen = onOpenReviews,
            navigateToNewsletterScreen = onOpenNewsletter,
            navigateToSelectStoreScreen = onOpenSelectStore,
            onSignOut = onSignOut,
            configuration = state.hotlineConfiguration,
        )
    }
}

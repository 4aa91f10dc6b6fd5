/*
 * Renders the launch screen from the view model's state: LaunchActivityContent reads only
 * viewState from LaunchViewModel and, inside the app theme, picks one branch for each
 * LaunchViewState. Launch draws nothing, and SelectStore hands the whole screen to the
 * select-store component. Each failure state is drawn by the shared BlockingScreen, with texts
 * taken from string resources. Retry buttons call back into the view model through
 * requireAppUpdate or reinitialiseIfNeeded, and opening the web page or the market settings goes
 * to the lambdas the caller passes in.
 */
package com.lansafen.mobile.launch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.mvrx.compose.collectAsState
import com.lansafen.mobile.R
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.widgets.buttons.FilledButton
import com.lansafen.mobile.features.select_store.api.component.SelectStoreComponent
import com.lansafen.mobile.launch.LaunchViewModel
import com.lansafen.mobile.launch.model.LaunchViewState

/**
 * Draws the launch view state: nothing while the splash is up, the select-store screen, or one of
 * the blocking screens with its actions.
 */
@Composable
internal fun LaunchActivityContent(
    viewModel: LaunchViewModel,
    selectStoreComponent: SelectStoreComponent,
    openUrl: () -> Unit,
    openMarketSettings: () -> Unit,
) {
    // The selector reads just the viewState part of the view model's state, and the by delegate
    // gives its current value on each recomposition.
    val viewState by viewModel.collectAsState { it.viewState }
    LansafenTheme {
        // Binding the state to a local val lets the is-branches smart-cast it and read their
        // fields. RequiredAppUpdate passes isUpdateStarted so its button shows loading.
        // RecoverScreen uses the default message when state.message is null, and takeIf turns the
        // button text into null when isOpenWebVisible is false, so BlockingScreen leaves out its
        // only button.
        when (val state = viewState) {
            // The splash screen stays on top until a state is decided.
            LaunchViewState.Launch -> Unit

            // The select-store component draws its own content; the modifier makes it fill the
            // screen over the screen background colour.
            LaunchViewState.SelectStore -> selectStoreComponent.Content(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ColorPalette.screenBackground)
            )

            is LaunchViewState.RequiredAppUpdate -> BlockingScreen(
                title = stringResource(R.string.launch_required_update_title),
                message = stringResource(R.string.launch_required_update_message),
                buttonText = stringResource(R.string.launch_required_update_button),
                isInProgress = state.isUpdateStarted,
                onButtonClicked = viewModel::requireAppUpdate,
            )

            // Same button text and action as the required-update screen, but with no isInProgress,
            // so this button never shows loading; tapping it calls requireAppUpdate again.
            LaunchViewState.RequiredUpdateFailed -> BlockingScreen(
                title = stringResource(R.string.launch_required_update_failed_title),
                message = stringResource(R.string.launch_required_update_failed_message),
                buttonText = stringResource(R.string.launch_required_update_button),
                onButtonClicked = viewModel::requireAppUpdate,
            )

            // Two ways out after configuration loading failed: retry through reinitialiseIfNeeded,
            // or open the web page through the caller's openUrl.
            LaunchViewState.LoadConfigurationFailed -> BlockingScreen(
                title = stringResource(R.string.launch_load_configuration_failed_title),
                message = stringResource(R.string.launch_load_configuration_failed_message),
                buttonText = stringResource(R.string.launch_retry_button),
                onButtonClicked = viewModel::reinitialiseIfNeeded,
                secondButtonText = stringResource(R.string.launch_open_web_button),
                onSecondButtonClicked = openUrl,
            )

            is LaunchViewState.RecoverScreen -> BlockingScreen(
                title = stringResource(R.string.launch_recover_screen_title),
                message = state.message ?: stringResource(R.string.launch_recover_screen_message),
                buttonText = stringResource(R.string.launch_open_web_button).takeIf { state.isOpenWebVisible },
                onButtonClicked = openUrl,
            )

            // Here the main button opens the market settings and retry is the second button, the
            // reverse of the configuration-failure screen's order.
            LaunchViewState.WebViewNotInstalled -> BlockingScreen(
                title = stringResource(R.string.launch_webview_not_installed_title),
                message = stringResource(R.string.launch_webview_not_installed_message),
                buttonText = stringResource(R.string.launch_open_settings_button),
                onButtonClicked = openMarketSettings,
                secondButtonText = stringResource(R.string.launch_retry_button),
                onSecondButtonClicked = viewModel::reinitialiseIfNeeded,
            )

            // The consent-initialisation failure offers a single retry button, which also goes
            // through reinitialiseIfNeeded.
            LaunchViewState.InitializeUsercentricsFailed -> BlockingScreen(
                title = stringResource(R.string.launch_initialize_consent_failed_title),
                message = stringResource(R.string.launch_initialize_consent_failed_message),
                buttonText = stringResource(R.string.launch_retry_button),
                onButtonClicked = viewModel::reinitialiseIfNeeded,
            )
        }
    }
}

/**
 * A full-screen message with a main button (left out when buttonText is null) and an optional
 * second button below it.
 */
@Composable
private fun BlockingScreen(
    title: String,
    message: String,
    buttonText: String?,
    isInProgress: Boolean = false,
    onButtonClicked: () -> Unit,
    secondButtonText: String? = null,
    onSecondButtonClicked: () -> Unit = {},
) {
    // The padding comes before verticalScroll in the chain, so it frames the scrolling area rather
    // than scrolling with the content; the scroll lets long messages fit on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.screenBackground)
            .padding(horizontal = ABDimens.screenPadding, vertical = ABDimens.sectionPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title and the message both take the full width and centre their text, so wrapped
        // lines stay centred.
        TextHeadline1(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = ColorPalette.headlineText,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(ABDimens.screenPadding))
        TextBody(
            modifier = Modifier.fillMaxWidth(),
            text = message,
            color = ColorPalette.bodyText,
            textAlign = TextAlign.Center,
        )
        // A null buttonText drops the main button entirely; isInProgress reaches only this button,
        // as its loading flag.
        buttonText?.let {
            FilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ABDimens.sectionPadding),
                text = it,
                loading = isInProgress,
                onClick = onButtonClicked,
            )
        }
        // The second button has no loading state and sits buttonSpacing below whatever precedes
        // it, which is the message when the main button was left out.
        secondButtonText?.let {
            FilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ABDimens.buttonSpacing),
                text = it,
                onClick = onSecondButtonClicked,
            )
        }
    }
}

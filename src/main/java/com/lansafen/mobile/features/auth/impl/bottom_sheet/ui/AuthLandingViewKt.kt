/*
 * Builds the sign-in landing screen: a scrollable column with a header, an email field, a
 * forgotten-password link and a submit panel that wraps a social-auth panel supplied by the
 * caller. Field input and submission go to an AuthLandingViewModel, whose state drives the field
 * and the button state. Its outgoing events are collected and turned into the caller's sign-in,
 * sign-up or reset-password callbacks. The reset link and the social panel are enabled only while
 * the button state equals ButtonState.Cta. A preview shows the view below the app logo, with empty
 * callbacks.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.headers.PageHeader
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.features.auth.impl.R
import com.lansafen.mobile.features.auth.impl.bottom_sheet.vm.AuthLandingEvent
import com.lansafen.mobile.features.auth.impl.bottom_sheet.vm.AuthLandingViewModel
import com.lansafen.mobile.features.edit.email.EmailInputField

/**
 * The caller owns all navigation through these callbacks, and this view never navigates by itself.
 * The social panel receives a single Boolean: true only while the button state is Cta, so the
 * panel can disable itself during other states. titleRes falls back to the sign-in title.
 */
@Composable
fun AuthLandingView(
    modifier: Modifier,
    @StringRes titleRes: Int = R.string.title_sign_in,
    onSignIn: (String) -> Unit,
    onSignUp: (String?) -> Unit,
    onResetPassword: () -> Unit,
    socialAuthPanel: @Composable (Boolean) -> Unit,
    onCancelClicked: () -> Unit
) {
    val viewModel: AuthLandingViewModel = mavericksViewModel()
    // Delegating to collectAsState means any change in the view model state recomposes this view
    // with the new field and button state.
    val uiState by viewModel.collectAsState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hides the soft keyboard, if a controller exists, and then clears focus from the email field.
    // It runs before each submit or cancel, so the field is no longer focused when the view model
    // acts.
    fun clearFocus() {
        keyboardController?.hide()
        focusManager.clearFocus()
    }

    // Keyed on the view model instance, so the collection starts once and continues across
    // recompositions. It is cancelled when the view leaves composition, and it restarts only if a
    // different view model instance is supplied.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            // Each event maps to exactly one callback. For example, SignUpUser forwards its email
            // to onSignUp, which accepts a null email.
            when (it) {
                is AuthLandingEvent.SignInUser -> onSignIn(it.email)
                is AuthLandingEvent.SignUpUser -> onSignUp(it.email)
                is AuthLandingEvent.ResetPassword -> onResetPassword()
            }
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PageHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = ABDimens.screenPadding, end = ABDimens.screenPadding, bottom = ABDimens.screenPadding),
            title = stringResource(id = titleRes),
            subtitle = stringResource(id = R.string.instruction_sign_in)
        )
        // The view model is both the source of the field state and its input listener, so typed
        // text reaches it directly. Pressing Done on the keyboard runs the same steps as the
        // Continue button.
        EmailInputField(
            modifier = Modifier
                .resourceTag(R.string.test_tag_empty),
            labelResId = R.string.label_email,
            state = uiState.emailInputState,
            options = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            actions = KeyboardActions(onDone = {
                clearFocus()
                viewModel.submitEmailInput()
            }),
            inputListener = viewModel
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ABDimens.linkPadding),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Remembered so the link keeps one interaction source across recompositions. With the
            // null indication, taps show no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // The click handler is not a coroutine, so it uses trySend, which never suspends, to
            // queue ResetPassword on authEvents. It then calls resetState(false). The link accepts
            // taps only while the button state is Cta.
            TextCaption(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            viewModel.authEvents.trySend(AuthLandingEvent.ResetPassword)
                            viewModel.resetState(false)
                        },
                        enabled = uiState.buttonState == ButtonState.Cta
                    )
                    .padding(horizontal = ABDimens.linkPadding, vertical = ABDimens.screenPadding)
                    .resourceTag(R.string.test_tag_forgotten_password),
                text = stringResource(id = R.string.forgotten_password),
                color = ColorPalette.linkColor,
                textDecoration = TextDecoration.Underline
            )
        }
        // Continue and Done share one path: clear focus, then submit the email. Cancel calls
        // resetState(true) before onCancelClicked, so the view model state is already reset when
        // the caller reacts.
        SubmitPanel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ABDimens.screenPadding,
                    end = ABDimens.screenPadding,
                    bottom = ABDimens.bottomPadding
                ),
            state = uiState.buttonState,
            submitLabel = stringResource(id = R.string.button_continue),
            content = {
                socialAuthPanel(uiState.buttonState == ButtonState.Cta)
            },
            confirmLabel = stringResource(id = R.string.button_cancel),
            onSubmit = {
                clearFocus()
                viewModel.submitEmailInput()
            },
            onCancel = {
                clearFocus()
                viewModel.resetState(true)
                onCancelClicked()
            }
        )
    }
}

/**
 * The preview uses a Pixel 4 frame on a white full-size background.
 */
@Composable
@Preview(device = Devices.PIXEL_4, showBackground = true)
private fun AuthLandingViewPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.White,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The logo is cropped to the fixed logo height and centred horizontally, even though the
        // column aligns its other children to the start.
        ResourceImage(
            modifier = Modifier
                .height(ABDimens.logoHeight)
                .wrapContentWidth()
                .padding(vertical = ABDimens.screenPadding)
                .align(Alignment.CenterHorizontally),
            id = R.drawable.ic_app_logo,
            contentScale = ContentScale.Crop
        )
        // Every callback is empty, so the preview shows only the layout and no navigation.
        AuthLandingView(
            modifier = Modifier.fillMaxSize(),
            onSignIn = { },
            onSignUp = { },
            onResetPassword = { },
            socialAuthPanel = {},
            onCancelClicked = {}
        )
    }
}

/*
 * Shows the sign-in form of the auth bottom sheet and connects it to an AuthSignInViewModel that
 * holds the email input state, the password input state and the button state. The email argument
 * goes into the view model once. Both fields then report edits back to that same view model, which
 * acts as their input listener, and they redraw from the state it emits. Sign-in starts either
 * from the keyboard's Done action on the password field or from the submit panel. Both paths call
 * viewModel.signIn(onAuthenticated), so navigation after sign-in is left to that call. The sign-up
 * link, the reset-password link and the social panel are enabled only while the button state is
 * Cta.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.extensions.allowParentScroll
import com.lansafen.mobile.common.ui.extensions.withContentDescription
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.headers.PageHeader
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.features.auth.impl.R
import com.lansafen.mobile.features.auth.impl.bottom_sheet.vm.AuthSignInViewModel
import com.lansafen.mobile.features.edit.email.EmailInputField
import com.lansafen.mobile.features.edit.password.PasswordInputField

/**
 * The email parameter pre-fills the form. The socialAuthPanel slot gets a Boolean that is true
 * only in the Cta button state, so the caller can enable or disable its own buttons with the same
 * rule as the links. onAuthenticated is never called here directly; it is handed to signIn.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AuthSignIn(
    modifier: Modifier,
    email: String,
    onResetPasswordClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onAuthenticated: () -> Unit,
    socialAuthPanel: @Composable (Boolean) -> Unit,
    onSignUp: () -> Unit
) {
    // Form state lives in the view model rather than in remembered composable state.
    // collectAsState recomposes this function whenever a new state is emitted.
    val viewModel: AuthSignInViewModel = mavericksViewModel()
    val viewState by viewModel.collectAsState()

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The keyboard controller is nullable, so hiding is skipped when none is available, but focus
    // is still cleared. This lambda is shared by allowParentScroll and the password Done action.
    val clearFocus = {
        keyboardController?.hide()
        focusManager.clearFocus()
    }

    // createRefs yields two requesters that are destructured here. remember keeps the same
    // instances across recompositions, so the focusRequester modifiers and the requestFocus call
    // below always refer to the same objects.
    val (emailInputFocusRequester, passwordInputFocusRequester) = remember { FocusRequester.createRefs() }

    // Runs again only when the email argument changes, so recomposing with the same email never
    // overwrites what the user has typed since. The email is set (validated), not only changed, as
    // the field shows the text its state holds and only validation puts the input there.
    LaunchedEffect(
        key1 = email,
        block = { viewModel.onEmailSet(email) }
    )

    // verticalScroll lets the whole form scroll when its content is taller than the space it is
    // given.
    Column(
        modifier = modifier
            .allowParentScroll(clearFocus, true)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            modifier = Modifier.fillMaxWidth().padding(
                start = ABDimens.contentPadding,
                end = ABDimens.contentPadding,
                bottom = ABDimens.contentPadding
            ),
            title = stringResource(R.string.auth_sign_in_title),
            subtitle = stringResource(R.string.auth_sign_in_subtitle)
        )
        // The view model is passed in so the field can report edits; its displayed state comes
        // back through viewState.emailInputState.
        EmailInputField(
            modifier = Modifier
                .focusRequester(emailInputFocusRequester)
                .withContentDescription(R.string.email_address_content_description),
            labelResId = com.lansafen.mobile.features.edit.R.string.edit_label_username,
            state = viewState.emailInputState,
            options = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            actions = KeyboardActions(
                onNext = {
                    passwordInputFocusRequester.requestFocus()
                }
            ),
            inputListener = viewModel,
        )
        // On Done, focus is freed and cleared before signIn runs, so the keyboard is already
        // hidden when the sign-in request starts. The email field's Next action moves focus here.
        PasswordInputField(
            modifier = Modifier
                .focusRequester(passwordInputFocusRequester),
            state = viewState.passwordInputState,
            label = stringResource(
                id = com.lansafen.mobile.features.edit.R.string.password_input_fiend_title
            ),
            options = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            actions = KeyboardActions(
                onDone = {
                    passwordInputFocusRequester.freeFocus()
                    clearFocus()
                    viewModel.signIn(onAuthenticated)
                }
            ),
            inputListener = viewModel,
        )
        // Holds the sign-up link at the start and the reset-password link at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ABDimens.linkPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The remembered interaction source together with indication = null means the link
            // shows no ripple. enabled ties taps to ButtonState.Cta; in any other button state,
            // taps are ignored.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            TextCaption(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = viewState.buttonState == ButtonState.Cta,
                        onClick = { onSignUp() }
                    )
                    .padding(horizontal = ABDimens.linkPadding, vertical = ABDimens.contentPadding)
                    .withContentDescription(R.string.sign_up_button_content_description),
                text = stringResource(R.string.auth_sign_in_button_register_title),
                color = ColorPalette.linkText,
                textDecoration = TextDecoration.Underline
            )

            // weight(1f, true) fills all the width the two links leave free, which pushes the
            // reset link to the row's end edge.
            Spacer(
                modifier = Modifier.weight(1f, true)
            )
            // Uses its own remembered interaction source so that presses on this link do not share
            // interaction state with the sign-up link.
            val resetPasswordInteractionSource = remember {
                MutableInteractionSource()
            }
            TextCaption(
                modifier = Modifier
                    .clickable(
                        interactionSource = resetPasswordInteractionSource,
                        indication = null,
                        enabled = viewState.buttonState == ButtonState.Cta,
                        onClick = onResetPasswordClicked
                    )
                    .padding(horizontal = ABDimens.linkPadding, vertical = ABDimens.contentPadding)
                    .withContentDescription(R.string.forgot_password_button_content_description),
                text = stringResource(R.string.auth_sign_in_reset_password_link_title),
                color = ColorPalette.linkText,
                textDecoration = TextDecoration.Underline
            )
        }
        // Unlike the Done path, onSubmit hides the keyboard but does not clear focus before
        // calling signIn. The social panel in the content slot gets the same Cta-based enabled
        // flag as the links.
        SubmitPanel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = ABDimens.contentPadding, end = ABDimens.contentPadding, bottom = ABDimens.bottomPadding),
            state = viewState.buttonState,
            submitLabel = stringResource(R.string.auth_sign_in_button_sign_in_title),
            content = {
                socialAuthPanel(viewState.buttonState == ButtonState.Cta)
            },
            onSubmit = {
                keyboardController?.hide()
                viewModel.signIn(onAuthenticated)
            },
            onCancel = onCancelClicked
        )
    }
}

/**
 * Uses a sample email that the LaunchedEffect passes to onEmailSet. Every callback is a no-op, and
 * the social panel is empty, ignoring its enabled flag.
 */
@Preview
@Composable
internal fun SignInContentPreview() {
    AuthSignIn(
        modifier = Modifier,
        email = "user@mail.example",
        onCancelClicked = {},
        onResetPasswordClicked = {},
        onAuthenticated = {},
        onSignUp = {},
        socialAuthPanel = {}
    )
}

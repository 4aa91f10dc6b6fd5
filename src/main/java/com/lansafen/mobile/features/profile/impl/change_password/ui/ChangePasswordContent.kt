/*
 * Draws the change-password screen as a scrollable column. It shows one password field for each
 * entry in the view model's passwordInputStates, then a panel with submit and cancel buttons. The
 * Mavericks view model provides the state and also receives field edits as the inputListener.
 * initChangePassword runs when the screen first appears. Two paths submit the form: the keyboard
 * Done action on a confirmation field and the submit button. Both hide the keyboard and call
 * changePassword with onPasswordChanged. Cancel is passed straight to onCancelClicked.
 */
package com.lansafen.mobile.features.profile.impl.change_password.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.features.edit.password.PasswordInputField
import com.lansafen.mobile.features.profile.impl.R
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.profile.impl.change_password.vm.ChangePasswordViewModel
import com.lansafen.mobile.features.profile.impl.change_password.vm.ChangePasswordViewState

@Composable
fun ChangePasswordContent(
    onPasswordChanged: () -> Unit,
    onCancelClicked: () -> Unit
) {
    val viewModel = mavericksViewModel<ChangePasswordViewModel, ChangePasswordViewState>()
    // viewState is read again on each recomposition, so the field list and button state follow the
    // latest ChangePasswordViewState.
    val viewState by viewModel.collectAsState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Because the effect is keyed on viewModel, initChangePassword runs on first composition. It
    // runs again only if the view model instance changes, not on every recomposition.
    LaunchedEffect(key1 = viewModel) {
        viewModel.initChangePassword()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fields appear in the same order as passwordInputStates. Each field's label, IME action
        // and keyboard action depend only on its id.
        viewState.passwordInputStates.forEach { passwordInputFieldState ->
            PasswordInputField(
                state = passwordInputFieldState,
                label = when (passwordInputFieldState.id) {
                    PasswordInputFieldState.ID.CURRENT_PASSWORD -> stringResource(id = R.string.current_password)
                    PasswordInputFieldState.ID.NEW_PASSWORD -> stringResource(id = R.string.new_password)
                    // REPEAT_PASSWORD uses the same confirmation label as the two new-password
                    // confirmation ids.
                    PasswordInputFieldState.ID.REPEAT_PASSWORD,
                    PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD,
                    PasswordInputFieldState.ID.NEW_PASSWORD_CONFIRMATION -> stringResource(id = R.string.new_password_confirmation)
                },
                options = when (passwordInputFieldState.id) {
                    // Only REPEAT_NEW_PASSWORD and NEW_PASSWORD_CONFIRMATION get ImeAction.Done.
                    // REPEAT_PASSWORD falls to else and gets Next, even though it shares their
                    // label.
                    PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD,
                    PasswordInputFieldState.ID.NEW_PASSWORD_CONFIRMATION -> {
                        KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        )
                    }

                    else -> {
                        KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        )
                    }
                },
                actions = when (passwordInputFieldState.id) {
                    // Done on a confirmation field submits the same way as the save button, hiding
                    // the keyboard before changePassword is called.
                    PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD,
                    PasswordInputFieldState.ID.NEW_PASSWORD_CONFIRMATION -> {
                        KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                viewModel.changePassword(onPasswordChangedSuccessfully = onPasswordChanged)
                            }
                        )
                    }

                    else -> {
                        // On Next, the other fields move focus downward. This works because the
                        // fields are stacked vertically in list order.
                        KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
                    }
                },
                inputListener = viewModel
            )
        }
        // The view model's buttonState drives the panel's state. Submitting hides the keyboard and
        // passes onPasswordChanged to changePassword as its success callback.
        SubmitPanel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ABDimens.contentHorizontalPadding,
                    top = ABDimens.buttonTopPadding,
                    end = ABDimens.contentHorizontalPadding,
                    bottom = ABDimens.buttonBottomPadding
                )
                .fillMaxWidth(fraction = 1F),
            state = viewState.buttonState,
            submitLabel = stringResource(id = R.string.save_password),
            onSubmit = {
                keyboardController?.hide()
                viewModel.changePassword(onPasswordChangedSuccessfully = onPasswordChanged)
            },
            onCancel = onCancelClicked
        )
    }
}

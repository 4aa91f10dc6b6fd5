/*
 * Builds the body of a modal bottom sheet in which the user confirms account removal by typing a
 * code. The factory function captures the caller's state and callbacks and returns a lambda that
 * the sheet host calls with its ModalBottomSheetState. That lambda passes everything on to Content
 * and sets showCodeField from the sheet's visibility. Content stacks a headline, then the
 * description and code field while the sheet is visible, then the submit and cancel panel.
 */
package com.lansafen.mobile.features.profile.impl.remove_account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.annotated_string.styledSpan
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.theme.TextSubtitle
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.input.TextInputAutoFillField
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.features.profile.impl.R

// Sheet content; the code field is shown while the sheet is visible.
fun removeAccountConfirmationBottomSheet(
    email: String,
    isLoading: Boolean,
    showCodeError: Boolean,
    onCodeChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
): @Composable (ModalBottomSheetState) -> Unit = {
    Content(
        email = email,
        isLoading = isLoading,
        showCodeError = showCodeError,
        showCodeField = it.isVisible,
        onCodeChanged = onCodeChanged,
        onConfirm = onConfirm,
        onCancel = onCancel
    )
}

@Composable
fun Content(
    email: String,
    isLoading: Boolean,
    showCodeError: Boolean,
    showCodeField: Boolean,
    onCodeChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // Vertical scrolling keeps the submit panel reachable when the column is taller than the
    // sheet, for example while the soft keyboard takes up part of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = ABDimens.d),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // remember keeps one FocusRequester across recompositions, so the effect below and the
        // focusRequester modifier in CodeInputField always refer to the same object.
        val codeInputFocusRequester = remember {
            FocusRequester()
        }

        TextHeadline1(text = stringResource(R.string.delete_account_acceptance_headline))

        Spacer(modifier = Modifier.height(ABDimens.c))

        // While the sheet is hidden, the description and field leave the composition, along with
        // their effect. Each time the sheet becomes visible again, they are composed anew and
        // focus is requested once more.
        if (showCodeField) {
            // The Unit key makes the focus request run once each time this block enters the
            // composition, not on every recomposition. It runs after composition, when the field's
            // focusRequester modifier is already in place.
            LaunchedEffect(Unit) {
                codeInputFocusRequester.requestFocus()
            }

            // The email is both formatted into the description string and passed as a span to be
            // set in bold.
            TextSubtitle(
                annotatedText = annotatedString(
                    stringResource(
                        R.string.delete_account_acceptance_description,
                        email
                    ),
                    styledSpan(email, fontWeight = FontWeight.Bold)
                )
            )

            Spacer(modifier = Modifier.height(ABDimens.g))

            CodeInputField(
                requester = codeInputFocusRequester,
                hasError = showCodeError,
                onSubmit = onConfirm,
                onValueChange = onCodeChanged
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // Both actions hide the soft keyboard before calling back. If no keyboard controller is
        // present, the safe call skips the hide and the callback still runs.
        SubmitPanel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ABDimens.e),
            state = when {
                // While a request is loading, the submit button shows progress; otherwise it shows
                // the normal call-to-action state.
                isLoading -> ButtonState.Progress
                else -> ButtonState.Cta
            },
            submitLabel = stringResource(id = R.string.modal_remove_account_confirm),
            onSubmit = {
                keyboardController?.hide()
                onConfirm()
            },
            onCancel = {
                keyboardController?.hide()
                onCancel()
            }
        )

        Spacer(modifier = Modifier.height(ABDimens.i))
    }
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun CodeInputField(
    requester: FocusRequester,
    hasError: Boolean,
    onSubmit: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // Codes are typed as uppercase ASCII with autocorrect off. The Done key calls onSubmit
    // directly, which skips the keyboard hiding that the panel's submit button does. No label text
    // is given, and nothing is done when editing finishes.
    TextInputAutoFillField(
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(requester)
            .resourceTag(R.string.delete_account_acceptance_code_field),
        label = "",
        supportingText = if (hasError) {
            // The mismatch message is shown only when the caller reports a code error; otherwise
            // null is passed as the supporting text.
            stringResource(id = R.string.delete_account_confirmation_code_mismatch)
        } else {
            null
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done,
            capitalization = KeyboardCapitalization.Characters,
            autoCorrect = false
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onSubmit()
            }
        ),
        onValueChange = onValueChange,
        onValueChangeFinished = {},
    )
}

@Composable
private fun ContentPreview() {
    LansafenTheme {
        // Renders the visible-sheet state with the code error shown, using a sample email and
        // no-op callbacks.
        Content(
            email = "jane.doe@mail.example",
            isLoading = false,
            showCodeError = true,
            showCodeField = true,
            onCodeChanged = {},
            onConfirm = {},
            onCancel = {}
        )
    }
}

/*
 * Draws the email field on top of the shared TextInputField and turns the state's error into a
 * localized message. Text edits go to the listener's onEmailChanged, and finishing input goes to
 * onEmailSet. By default the keyboard is the email type. The autofill hints in the state's
 * examples are passed to the field as items.
 */
package com.lansafen.mobile.features.edit.email

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.lansafen.mobile.features.edit.R
import com.lansafen.mobile.features.edit.common.TextInputField
import com.lansafen.mobile.features.edit.common.TextInputFieldState

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
internal fun EmailInputField(
    modifier: Modifier = Modifier,
    @StringRes labelResId: Int = R.string.edit_label_username,
    state: EmailInputFieldState,
    options: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Email,
    ),
    actions: KeyboardActions = KeyboardActions.Default,
    inputListener: EditEmailInputListener,
) = TextInputField(
    modifier = modifier,
    state = state,
    label = stringResource(id = labelResId),
    errorText = when (val error = state.error) {
        // With no error, the field shows no error text.
        null -> null
        // The empty and invalid messages both fill their template with the username label, not
        // with labelResId. The too-long message uses the error's maxLengthLimit instead. Any other
        // error type falls back to a generic template with no label.
        TextInputFieldState.MandatoryFieldIsEmptyError -> stringResource(
            id = com.lansafen.mobile.shared.R.string.common_error_mandatory_field_empty_template,
            stringResource(id = R.string.edit_label_username),
        )
        is TextInputFieldState.InvalidInputError -> stringResource(
            id = com.lansafen.mobile.shared.R.string.common_error_invalid_input_template,
            stringResource(id = R.string.edit_label_username),
        )
        is TextInputFieldState.InputIsTooLongError -> stringResource(
            id = com.lansafen.mobile.shared.R.string.common_error_input_length_too_long,
            error.maxLengthLimit,
        )
        else -> androidx.compose.ui.res.stringResource(
            id = com.lansafen.mobile.shared.R.string.common_error_invalid_field_template,
        )
    },
    onInputChanged = inputListener::onEmailChanged,
    onInputDone = inputListener::onEmailSet,
    items = state.examples,
    keyboardOptions = options,
    keyboardActions = actions,
)

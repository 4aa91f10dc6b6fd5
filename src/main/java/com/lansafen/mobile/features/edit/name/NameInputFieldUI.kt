/*
 * Renders one name text field on top of TextInputField and picks its test tag, label, error text
 * and callbacks from the state's field id, so one composable serves both first and last name. Each
 * edit goes to the listener's changed method for that field, and the value from onInputDone goes
 * to its set method.
 */
package com.lansafen.mobile.features.edit.name

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.features.edit.R
import com.lansafen.mobile.features.edit.common.TextInputField
import com.lansafen.mobile.features.edit.common.TextInputFieldState

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
internal fun NameInputField(
    modifier: Modifier = Modifier,
    state: NameInputFieldState,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    inputListener: EditNameInputListener,
) {
    TextInputField(
        modifier = modifier.resourceTag(
            when (state.id) {
                NameInputFieldState.ID.FIRST_NAME -> R.string.test_tag_edit_first_name
                NameInputFieldState.ID.LAST_NAME -> R.string.test_tag_edit_last_name
            }
        ),
        state = state,
        label = getLabel(state),
        errorText = when (val error = state.error) {
            // A missing error gives no error text. The mandatory and invalid messages insert the
            // field's label and the too-long message inserts maxLengthLimit, while any other error
            // type falls back to the unspecified message.
            null -> null
            is TextInputFieldState.MandatoryFieldIsEmptyError -> stringResource(
                R.string.mandatory_field_is_empty_error,
                getLabel(state)
            )
            is TextInputFieldState.InputIsTooLongError -> stringResource(
                R.string.input_is_too_long_error,
                error.maxLengthLimit
            )
            is TextInputFieldState.InvalidInputError -> stringResource(
                R.string.invalid_input_error,
                getLabel(state)
            )
            else -> stringResource(R.string.unspecified_error)
        },
        items = state.examples,
        onInputChanged = { inputValue ->
            when (state.id) {
                // Routing by id means edits to the first-name field never reach the last-name
                // callback, and the reverse.
                NameInputFieldState.ID.FIRST_NAME -> inputListener.onFirstNameChanged(inputValue)
                NameInputFieldState.ID.LAST_NAME -> inputListener.onLastNameChanged(inputValue)
            }
        },
        onInputDone = { input ->
            when (state.id) {
                // Finished input goes through the set callbacks, not the changed ones.
                NameInputFieldState.ID.FIRST_NAME -> inputListener.onFirstNameSet(input)
                NameInputFieldState.ID.LAST_NAME -> inputListener.onLastNameSet(input)
            }
        },
        keyboardOptions = options,
        keyboardActions = actions
    )
}

@Composable
internal fun getLabel(fieldState: NameInputFieldState): String = when (fieldState.id) {
    NameInputFieldState.ID.FIRST_NAME -> stringResource(R.string.first_name_title)
    NameInputFieldState.ID.LAST_NAME -> stringResource(R.string.last_name_title)
}

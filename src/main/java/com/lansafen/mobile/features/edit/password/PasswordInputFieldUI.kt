/*
 * Renders one password text field from a PasswordInputFieldState and routes its events to an
 * EditPasswordInputListener. The field's id picks both the resource test tag and which listener
 * pair is called, and all three repeat-style ids map to the repeat callbacks. The state's error,
 * if present, becomes localized text, with numeric limits taken from the field's security level
 * configuration or from the error itself. Per-edit changes go to the Changed callbacks and
 * committed values from onInputDone go to the Set callbacks.
 */
package com.lansafen.mobile.features.edit.password

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.lansafen.mobile.R
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.features.edit.common.TextInputField
import com.lansafen.mobile.features.edit.common.TextInputFieldState

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
internal fun PasswordInputField(
    modifier: Modifier = Modifier,
    state: PasswordInputFieldState,
    label: String,
    options: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    actions: KeyboardActions = KeyboardActions.Default,
    inputListener: EditPasswordInputListener,
) {
    // errorText is null when the state holds no error; each known error maps to its own string
    // resource, and any other InputError falls back to the default validation message.
    TextInputField(
        modifier = modifier.resourceTag(
            id = when (state.id) {
                // Current and new password fields share one tag, and the three repeat-style ids
                // share a second tag.
                PasswordInputFieldState.ID.CURRENT_PASSWORD,
                PasswordInputFieldState.ID.NEW_PASSWORD -> R.string.t_filter_password
                PasswordInputFieldState.ID.REPEAT_PASSWORD,
                PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD,
                PasswordInputFieldState.ID.NEW_PASSWORD_CONFIRMATION -> R.string.t_filter_password_repeat
            }
        ),
        state = state,
        label = label,
        errorText = state.error?.let { error ->
            when (error) {
                is PasswordError.TooShort -> stringResource(
                    R.string.m_edit_password_min_symbols_error,
                    state.securityLevelConfiguration.minPasswordLength
                )

                // The TooShort message above uses the configuration's minPasswordLength rather
                // than the error's minSymbols. MandatoryFieldIsEmptyError is matched by equality
                // rather than by type, and its message embeds this field's label.
                TextInputFieldState.MandatoryFieldIsEmptyError -> stringResource(
                    R.string.m_common_mandatory_field_error,
                    label
                )

                PasswordError.RepeatDoesNotMatchPassword -> stringResource(R.string.m_edit_password_repeat_does_not_match_error)

                is TextInputFieldState.InputIsTooLongError -> stringResource(
                    R.string.m_common_input_too_long_error,
                    error.maxLengthLimit
                )

                is PasswordError.CharacterClassDoesNotMatchPassword ->
                    stringResource(
                        R.string.m_character_class_does_not_match_new_password,
                        state.securityLevelConfiguration.requiredCharClassesNumber,
                    )

                else -> stringResource(R.string.m_default_validation_error)
            }
        },
        items = state.examples,
        onInputChanged = { inputValue ->
            when (state.id) {
                // Each edit is forwarded as raw text, so the listener sees only three logical
                // fields no matter which repeat-style id the state uses.
                PasswordInputFieldState.ID.CURRENT_PASSWORD -> inputListener.onCurrentPasswordChanged(inputValue)
                PasswordInputFieldState.ID.NEW_PASSWORD -> inputListener.onNewPasswordChanged(inputValue)
                PasswordInputFieldState.ID.REPEAT_PASSWORD,
                PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD,
                PasswordInputFieldState.ID.NEW_PASSWORD_CONFIRMATION -> inputListener.onRepeatPasswordChanged(inputValue)
            }
        },
        onInputDone = { input ->
            when (state.id) {
                // Committed values follow the same id-to-callback mapping as changes, ending in
                // the Set methods.
                PasswordInputFieldState.ID.CURRENT_PASSWORD -> inputListener.onCurrentPasswordSet(input)
                PasswordInputFieldState.ID.NEW_PASSWORD -> inputListener.onNewPasswordSet(input)
                PasswordInputFieldState.ID.REPEAT_PASSWORD,
                PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD,
                PasswordInputFieldState.ID.NEW_PASSWORD_CONFIRMATION -> inputListener.onRepeatPasswordSet(input)
            }
        },
        keyboardOptions = options,
        keyboardActions = actions,
    )
}

/*
 * Holds the email field's text, error and limits as an immutable value. validate and clearError
 * return changed copies. validate reports Success or Failure, both carrying the new state to
 * display.
 */
package com.lansafen.mobile.features.edit.email

import android.util.Patterns
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import com.lansafen.mobile.features.edit.common.InputError
import com.lansafen.mobile.features.edit.common.InputWarning
import com.lansafen.mobile.features.edit.common.TextInputFieldState
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.edit.common.isNullOrBlank

/**
 * The email field: mandatory, an email address, at most maxLength characters.
 */
@OptIn(ExperimentalComposeUiApi::class)
data class EmailInputFieldState(
    val text: String = "",
    override val examples: List<AutofillType> = listOf(AutofillType.EmailAddress),
    override val error: InputError? = null,
    override val isEnabled: Boolean = true,
    val maxLength: Int = 250,
) : TextInputFieldState {

    /**
     * The field shows the untrimmed text exactly as last validated or set.
     */
    override val value: String get() = text
    /**
     * This field never produces a warning.
     */
    override val warning: InputWarning? get() = null

    fun validate(input: EmailInput): ValidationResult<EmailInputFieldState> {
        val email = input.email.orEmpty().trim()
        // The first matching check wins. A 251-character string with the default maxLength of 250
        // reports too long before its format is checked.
        val newError = when {
            email.isNullOrBlank() -> TextInputFieldState.MandatoryFieldIsEmptyError
            email.length > maxLength -> TextInputFieldState.InputIsTooLongError(maxLength)
            // The format is checked with Android's built-in Patterns.EMAIL_ADDRESS expression.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> TextInputFieldState.InvalidInputError(emptyList())
            else -> null
        }
        val newState = copy(text = input.email.orEmpty(), error = newError)
        // Failure still carries the new state, so the caller can show the error next to the
        // entered text.
        return if (newError == null) ValidationResult.Success(newState) else ValidationResult.Failure(newState)
    }

    /**
     * Only the error is dropped; the text is kept.
     */
    fun clearError(): EmailInputFieldState = copy(error = null)
}

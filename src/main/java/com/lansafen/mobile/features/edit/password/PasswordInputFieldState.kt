/*
 * Holds one password field's text, error and the store's password rules. validate picks the
 * field's text from a PasswordInput according to id, then applies ordered checks. The result is a
 * copied state wrapped in Success or Failure. Repeat fields are compared against the same input's
 * new password, so all fields should be validated from one PasswordInput.
 */
package com.lansafen.mobile.features.edit.password

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import com.lansafen.mobile.features.edit.common.InputError
import com.lansafen.mobile.features.edit.common.InputWarning
import com.lansafen.mobile.features.edit.common.TextInputFieldState
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.store_config.model.PasswordSecurityLevelConfiguration

/**
 * A password field. The current password only has to be filled in (the server checks it); a new
 * password must follow the store's rules (minimum length, number of character classes); a repeat
 * must equal the new password.
 */
@OptIn(ExperimentalComposeUiApi::class)
data class PasswordInputFieldState(
    val id: ID,
    val password: String = "",
    val maxLength: Int = 250,
    val passwordSecurityLevelConfiguration: PasswordSecurityLevelConfiguration,
    val autofillTypes: List<AutofillType>,
    override val error: InputError? = null,
    override val isEnabled: Boolean = true,
) : TextInputFieldState {

    /**
     * The three repeat ids behave alike: each reads repeatPassword and must equal newPassword.
     */
    enum class ID { CURRENT_PASSWORD, NEW_PASSWORD, REPEAT_PASSWORD, REPEAT_NEW_PASSWORD, NEW_PASSWORD_CONFIRMATION }

    /**
     * This returns the same configuration as the constructor property.
     */
    val securityLevelConfiguration: PasswordSecurityLevelConfiguration get() = passwordSecurityLevelConfiguration
    override val value: String get() = password
    override val examples: List<AutofillType> get() = autofillTypes
    override val warning: InputWarning? get() = null

    /**
     * Returns a copy holding this field's text and the first error found, or null when valid.
     */
    fun validate(input: PasswordInput): ValidationResult<PasswordInputFieldState> {
        // Every repeat id takes repeatPassword, and a missing value becomes "".
        val text = when (id) {
            ID.CURRENT_PASSWORD -> input.currentPassword
            ID.NEW_PASSWORD -> input.newPassword
            ID.REPEAT_PASSWORD, ID.REPEAT_NEW_PASSWORD, ID.NEW_PASSWORD_CONFIRMATION -> input.repeatPassword
        }.orEmpty()
        val config = passwordSecurityLevelConfiguration
        // The checks are ordered. Only NEW_PASSWORD reaches the length and character-class rules,
        // and the current password stops after the emptiness and max-length checks. With
        // minPasswordLength 8 and 3 required classes, "abcdefg1" has 2 classes and fails, while
        // "Abcdefg1" has 3 and passes.
        val newError: InputError? = when {
            // The test is isEmpty, so a password of spaces counts as filled in.
            text.isEmpty() -> TextInputFieldState.MandatoryFieldIsEmptyError
            text.length > maxLength -> TextInputFieldState.InputIsTooLongError(maxLength)
            id == ID.CURRENT_PASSWORD -> null
            // An empty repeat reports the mandatory error, not a mismatch, because the emptiness
            // check comes first.
            id != ID.NEW_PASSWORD -> if (text != input.newPassword.orEmpty()) PasswordError.RepeatDoesNotMatchPassword else null
            text.length < config.minPasswordLength -> PasswordError.TooShort(config.minPasswordLength)
            characterClasses(text) < config.requiredCharClassesNumber ->
                PasswordError.CharacterClassDoesNotMatchPassword(config.requiredCharClassesNumber)
            else -> null
        }
        // The text is stored even when invalid, so the field keeps what the user typed.
        val newState = copy(password = text, error = newError)
        return if (newError == null) ValidationResult.Success(newState) else ValidationResult.Failure(newState)
    }

    /**
     * Only the enabled flag changes; the text and error stay as they are.
     */
    fun withEditable(isEditable: Boolean): PasswordInputFieldState = copy(isEnabled = isEditable)

    /**
     * Counts how many of four classes occur at least once: lowercase, uppercase, digit, and
     * anything neither letter nor digit. "abc1!" scores 3. A space counts as "other", and letter
     * case follows Unicode, not ASCII only.
     */
    private fun characterClasses(text: String): Int = listOf<(Char) -> Boolean>(
        Char::isLowerCase,
        Char::isUpperCase,
        Char::isDigit,
        { c: Char -> !c.isLetterOrDigit() },
    ).count { test -> text.any(test) }
}

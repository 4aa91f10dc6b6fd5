package com.lansafen.mobile.features.edit.name

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import com.lansafen.mobile.features.edit.common.InputError
import com.lansafen.mobile.features.edit.common.InputWarning
import com.lansafen.mobile.features.edit.common.TextInputFieldState
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.edit.common.isNullOrBlank

/**
 * A first or last name field. Its error shows only once the field was validated (isChanged);
 * clearing isChanged hides it again while the text is kept.
 */
@OptIn(ExperimentalComposeUiApi::class)
data class NameInputFieldState(
    val id: ID,
    val text: String,
    val validTypes: List<AutofillType>,
    val isChanged: Boolean = false,
    val inputError: InputError? = null,
    override val isEnabled: Boolean = true,
) : TextInputFieldState {

    enum class ID { FIRST_NAME, LAST_NAME }

    override val value: String get() = text
    override val examples: List<AutofillType> get() = validTypes
    override val error: InputError? get() = inputError.takeIf { isChanged }
    override val warning: InputWarning? get() = null

    /**
     * A name is mandatory; the field takes its own name from input.
     */
    fun validate(input: NameInput): ValidationResult<NameInputFieldState> {
        val newText = when (id) {
            ID.FIRST_NAME -> input.firstName
            ID.LAST_NAME -> input.lastName
        }.orEmpty()
        val newError = if (newText.isNullOrBlank()) TextInputFieldState.MandatoryFieldIsEmptyError else null
        val newState = copy(text = newText, inputError = newError, isChanged = true)
        return if (newError == null) ValidationResult.Success(newState) else ValidationResult.Failure(newState)
    }
}

/*
 * Builds and updates the list of name field states from a NameInput. createFieldStates makes the
 * first-name and last-name states in that order. The other extensions return a new list in which
 * one state, or every state, is replaced by its validated or reset version.
 */
package com.lansafen.mobile.features.edit.name

import androidx.compose.ui.autofill.AutofillType
import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.common.ValidationResult

/**
 * A null name becomes empty text, and each field offers exactly one autofill type matching its
 * name.
 */
internal fun NameInput.createFieldStates(): List<NameInputFieldState> {
    val firstNameText = firstName ?: ""
    val lastNameText = lastName ?: ""

    return listOf(
        NameInputFieldState(
            id = NameInputFieldState.ID.FIRST_NAME,
            text = firstNameText,
            validTypes = listOf(AutofillType.PersonFirstName)
        ),
        NameInputFieldState(
            id = NameInputFieldState.ID.LAST_NAME,
            text = lastNameText,
            validTypes = listOf(AutofillType.PersonLastName)
        )
    )
}

internal fun List<NameInputFieldState>.clearFieldError(
    id: NameInputFieldState.ID,
): List<NameInputFieldState> {
    // When no field has this id, the same list is returned untouched; otherwise the matching state
    // is replaced by a copy with isChanged set to false.
    val state = firstOrNull { it.id == id } ?: return this
    val newState = state.copy(isChanged = false)
    return replaceEqual(state, newState)
}

// The combined result is a failure as soon as any single field fails validation.
internal fun List<NameInputFieldState>.validateAll(
    nameInput: NameInput,
): ValidationResult<List<NameInputFieldState>> =
    this
        .map { it.validate(nameInput) }
        .fold<ValidationResult<NameInputFieldState>, ValidationResult<List<NameInputFieldState>>>(ValidationResult.Success(emptyList())) { result, item ->
            val combinedList = result.value + item.value
            // combinedList appends every field's state in order even after a failure, so for first
            // failing and last passing the result is Failure holding both states.
            when (result) {
                is ValidationResult.Success ->
                    when (item) {
                        is ValidationResult.Success -> ValidationResult.Success(combinedList)
                        is ValidationResult.Failure -> ValidationResult.Failure(combinedList)
                    }
                is ValidationResult.Failure -> ValidationResult.Failure(combinedList)
            }
        }

internal fun List<NameInputFieldState>.validateField(
    id: NameInputFieldState.ID,
    nameInput: NameInput,
): List<NameInputFieldState> {
    // Only the field with this id is revalidated against the whole input; an unknown id leaves the
    // list as is.
    val oldState = firstOrNull { it.id == id } ?: return this
    val newState = oldState.validate(nameInput).value
    return replaceEqual(oldState, newState)
}

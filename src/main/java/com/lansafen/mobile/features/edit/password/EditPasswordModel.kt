/*
 * Extension functions over a list of password field states: validateAll validates every field
 * against the shared input and merges the results, while clearFieldError and validateField swap
 * the first field with a matching id for an updated copy through replaceEqual. When no field has
 * the given id, both return the list unchanged.
 */
package com.lansafen.mobile.features.edit.password

import com.lansafen.mobile.common.utils.collections.replaceEqual
import com.lansafen.mobile.features.edit.common.ValidationResult

fun List<PasswordInputFieldState>.validateAll(
    input: PasswordInput,
): ValidationResult<List<PasswordInputFieldState>> {
    val res = map { it.validate(input = input) }.fold(
        initial = ValidationResult.Success(emptyList<PasswordInputFieldState>()) as ValidationResult<List<PasswordInputFieldState>>
    ) { acc, v ->
        val value = acc.value + v.value
        // Once any field fails, the accumulator stays Failure, but every field's updated state is
        // still collected in order.
        when (acc) {
            is ValidationResult.Success if v is ValidationResult.Success -> ValidationResult.Success(value)

            else -> ValidationResult.Failure(value)
        }
    }
    return res
}

fun List<PasswordInputFieldState>.clearFieldError(
    id: PasswordInputFieldState.ID,
): List<PasswordInputFieldState> {
    return find { it.id == id }?.let { state ->
        replaceEqual(
            oldValue = state,
            newValue = state.copy(error = null),
        )
    } ?: this
}

fun List<PasswordInputFieldState>.validateField(
    id: PasswordInputFieldState.ID,
    input: PasswordInput,
): List<PasswordInputFieldState> {
    return find { it.id == id }?.let { state ->
        replaceEqual(
            oldValue = state,
            newValue = state.validate(input = input).value,
        )
    } ?: this
}

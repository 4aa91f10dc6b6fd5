/*
 * Adds a text value and autofill types to the field state and nests the input errors that text
 * validation can report. The file-level opt-in covers the experimental Compose autofill type used
 * by examples.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.lansafen.mobile.features.edit.common

interface TextInputFieldState : FieldState {
    val value: String
    val examples: List<androidx.compose.ui.autofill.AutofillType>
    object GenericInputError : InputError
    object MandatoryFieldIsEmptyError : InputError
    object MandatoryListIsEmptyError : InputError
    data class InvalidInputError(val examples: List<String>) : InputError

    /**
     * Each length error carries the limit that the input broke.
     */
    data class InputIsTooLongError(
        val maxLengthLimit: Int
    ) : InputError

    data class InputIsTooShortError(
        val minLengthLimit: Int
    ) : InputError

    data class InputServerError(
        val message: String? = null
    ) : InputError
}

/*
 * Validates one address field: it reads the field's text through inputValue, builds error rules
 * for the field type, and picks at most one error, checking emptiness, then minimum length, then
 * maximum length, then patterns. Only Address fields also get a warning check. The result wraps
 * the state returned by withInputAndWarning, and it is a Success exactly when no error was found,
 * whatever the warning.
 */
package com.lansafen.mobile.features.edit.address

import com.lansafen.mobile.features.edit.common.ErrorValidationRules
import com.lansafen.mobile.features.edit.common.InputError
import com.lansafen.mobile.features.edit.common.InputWarning
import com.lansafen.mobile.features.edit.common.TextInputFieldState
import com.lansafen.mobile.features.edit.common.ValidationResult
import com.lansafen.mobile.features.edit.common.WarningValidationRule

internal fun AddressInputFieldState.validateFieldState(
    input: AddressInput,
    inputValue: AddressInput.() -> String?,
): ValidationResult<AddressInputFieldState> {
    // Null becomes empty and the text is trimmed, so whitespace-only input counts as empty.
    val value = inputValue(input).orEmpty().trim()
    // Every branch caps the length at the state's maxSymbols. Address needs at least one space
    // ("Main 5" passes, "Main5" fails), and zip codes use the country's own patterns and examples.
    val errorValidationRules = when (this) {
        is AddressInputFieldState.Address -> ErrorValidationRules(
            patterns = listOf(
                ErrorValidationRules.Pattern(
                    regex = ".* .*",
                ),
            ),
            isMandatory = isValid,
            limits = ErrorValidationRules.Limits(
                max = maxSymbols,
            ),
        )
        is AddressInputFieldState.ZipCode -> ErrorValidationRules(
            patterns = input.country.zipCodePatterns.map { pattern ->
                ErrorValidationRules.Pattern(
                    regex = pattern.pattern,
                    example = pattern.example,
                )
            },
            isMandatory = isValid,
            limits = ErrorValidationRules.Limits(
                max = maxSymbols,
            ),
        )
        is AddressInputFieldState.Phone -> ErrorValidationRules(
            patterns = listOf(
                ErrorValidationRules.Pattern(
                    regex = "^[+][ 0-9]+$|^[ 0-9]+",
                ),
            ),
            isMandatory = isValid,
            limits = ErrorValidationRules.Limits(
                max = maxSymbols,
            ),
        )
        is AddressInputFieldState.CityName -> ErrorValidationRules(
            patterns = listOf(
                ErrorValidationRules.Pattern(
                    regex = "^([a-zA-Z\\u0080-\\u024F]+(?:\\. |-| |'))*[a-zA-Z\\u0080-\\u024F]*$",
                ),
            ),
            isMandatory = isValid,
            limits = ErrorValidationRules.Limits(
                max = maxSymbols,
            ),
        )
        else -> ErrorValidationRules(
            patterns = emptyList(),
            isMandatory = isValid,
            limits = ErrorValidationRules.Limits(
                max = maxSymbols,
            ),
        )
    }

    val warningValidationRules = when (this) {
        is AddressInputFieldState.Address -> arrayOf(
            WarningValidationRule.InvalidInputPatternRule(),
        )
        else -> emptyArray<WarningValidationRule>()
    }

    // The type allows no limits, so both length checks test for null.
    val limits = errorValidationRules.limits
    val inputError: InputError? = when {
        value.isEmpty() -> {
            if (errorValidationRules.isMandatory) TextInputFieldState.MandatoryFieldIsEmptyError else null
        }
        // For example, with max 5 the input "123456" skips this check and fails the next one with
        // InputIsTooLongError(5).
        limits != null && value.length < limits.min -> {
            TextInputFieldState.InputIsTooShortError(minLengthLimit = limits.min)
        }
        limits != null && value.length > limits.max -> {
            TextInputFieldState.InputIsTooLongError(maxLengthLimit = limits.max)
        }
        else -> {
            // invalidIndex holds the first pattern that the whole trimmed value matches, or null;
            // matching any one pattern is enough.
            val invalidIndex = errorValidationRules.patterns.firstOrNull { pattern ->
                value.matches(pattern.regex.toRegex())
            }

            // An empty pattern list means there is no pattern error, and only patterns that have
            // an example are listed in the error.
            if (errorValidationRules.patterns.isNotEmpty() && invalidIndex == null) {
                val examples = errorValidationRules.patterns.mapNotNull { pattern ->
                    pattern.example
                }

                TextInputFieldState.InvalidInputError(examples)
            } else {
                null
            }
        }
    }

    // The warning is checked even when an error was found or the value is empty, and only Address
    // fields carry warning rules.
    val inputWarning = when {
        warningValidationRules.any { rule ->
            rule is WarningValidationRule.InvalidInputPatternRule && !value.matches(rule.regex.toRegex())
        } -> {
            InputWarning.InvalidInputPatternWarning
        }
        else -> null
    }

    val updatedFieldState = this.withInputAndWarning(
        input = input,
        error = inputError,
        warning = inputWarning,
    )

    // Warnings never turn the result into a Failure.
    return if (inputError == null) {
        ValidationResult.Success(updatedFieldState)
    } else {
        ValidationResult.Failure(updatedFieldState)
    }
}

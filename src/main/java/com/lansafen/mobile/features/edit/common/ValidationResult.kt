/*
 * Marks a checked value as a success or a failure, and both outcomes still carry the value.
 */
package com.lansafen.mobile.features.edit.common

sealed class ValidationResult<VALUE>(
    open val value: VALUE
) {
    data class Success<VALUE>(override val value: VALUE): ValidationResult<VALUE>(value)
    data class Failure<VALUE>(override val value: VALUE): ValidationResult<VALUE>(value)
}

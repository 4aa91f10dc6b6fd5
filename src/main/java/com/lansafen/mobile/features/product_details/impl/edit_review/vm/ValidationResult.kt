/*
 * Tags a value as Success or Failure; both still carry the updated state in value.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.vm

sealed class ValidationResult<VALUE>(
    open val value: VALUE,
) {

    data class Success<VALUE>(override val value: VALUE) : ValidationResult<VALUE>(value = value)

    data class Failure<VALUE>(override val value: VALUE) : ValidationResult<VALUE>(value = value)
}

/*
 * Extension functions that check the review editor's three text fields and switch their
 * editability together. Each validator passes its matching ProductReviewInput value to
 * isRequiredFieldEmpty. It returns the field state copied with the error set or cleared, wrapped
 * as Failure or Success, so the caller gets updated state either way. Rating is not checked here.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.vm

import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewEditorInputError
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewEditorViewState
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewInputFieldState

/**
 * Sets the same flag on all three input states in one copy and leaves the rest of the view state
 * as it was.
 */
fun ProductReviewEditorViewState.withFieldsEnabled(isEnabled: Boolean): ProductReviewEditorViewState {
    return copy(
        titleInputState = titleInputState.copy(isEnabled = isEnabled),
        usernameInputState = usernameInputState.copy(isEnabled = isEnabled),
        reviewInputState = reviewInputState.copy(isEnabled = isEnabled),
    )
}

/**
 * On failure this returns a copy carrying MandatoryFieldIsEmpty. On success it returns a copy
 * without error, so an earlier error is cleared.
 */
fun ProductReviewInputFieldState.UsernameInputState.validateUsername(
    input: ProductReviewInput,
): ValidationResult<ProductReviewInputFieldState.UsernameInputState> {
    return if (isRequiredFieldEmpty(state = this, value = input.username)) {
        val modifiedState = copy(
            error = ProductReviewEditorInputError.MandatoryFieldIsEmpty,
        )

        ValidationResult.Failure(value = modifiedState)
    } else {
        ValidationResult.Success(value = copy(error = null))
    }
}

/**
 * Same steps as validateUsername, but reads input.title, so a field that is not mandatory always
 * succeeds, even when blank.
 */
fun ProductReviewInputFieldState.TitleInputState.validateTitle(
    input: ProductReviewInput,
): ValidationResult<ProductReviewInputFieldState.TitleInputState> {
    return if (isRequiredFieldEmpty(state = this, value = input.title)) {
        val modifiedState = copy(
            error = ProductReviewEditorInputError.MandatoryFieldIsEmpty,
        )

        ValidationResult.Failure(value = modifiedState)
    } else {
        ValidationResult.Success(value = copy(error = null))
    }
}

/**
 * Reads input.review. Otherwise it works the same as the title and username validators.
 */
fun ProductReviewInputFieldState.ReviewInputState.validateReview(
    input: ProductReviewInput,
): ValidationResult<ProductReviewInputFieldState.ReviewInputState> {
    return if (isRequiredFieldEmpty(state = this, value = input.review)) {
        val modifiedState = copy(
            error = ProductReviewEditorInputError.MandatoryFieldIsEmpty,
        )

        ValidationResult.Failure(value = modifiedState)
    } else {
        ValidationResult.Success(value = copy(error = null))
    }
}

/**
 * Empty means mandatory and either null or only whitespace. For example, "  " gives true on a
 * mandatory field but false on an optional one, and null gives true only when mandatory.
 */
fun isRequiredFieldEmpty(
    state: ProductReviewInputFieldState,
    value: String?,
): Boolean {
    // For null, the safe call yields null, and isNullOrEmpty treats that as empty; the && stops
    // before the value is read when the field is optional.
    return state.isMandatory && value
        ?.trim()
        .isNullOrEmpty()
}

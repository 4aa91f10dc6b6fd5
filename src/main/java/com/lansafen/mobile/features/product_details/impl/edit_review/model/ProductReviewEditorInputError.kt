package com.lansafen.mobile.features.product_details.impl.edit_review.model

/**
 * A closed set of field input errors; its single case marks a mandatory field left empty.
 */
sealed interface ProductReviewEditorInputError {
    data object MandatoryFieldIsEmpty : ProductReviewEditorInputError
}

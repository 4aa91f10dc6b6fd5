package com.lansafen.mobile.features.product_details.impl.edit_review.model

/**
 * Outcome of submitting a review: accepted, rejected by the backend, or no signed-in user.
 */
enum class AddProductReviewResult {
    SUCCESS,
    FAILURE,
    NO_ACTIVE_USER
}

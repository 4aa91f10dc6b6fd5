package com.lansafen.mobile.features.product_details.impl.edit_review.vm

/**
 * Each callback carries the new value of a single field.
 */
interface ProductReviewInputListener {

    fun onUsernameChanged(username: String)

    fun onTitleChanged(title: String)

    fun onReviewChanged(review: String)

    fun onNameChanged(name: String)

    fun onBodyChanged(body: String)

    fun onSummaryChanged(summary: String)

    fun onRatingChanged(rating: Float)

}

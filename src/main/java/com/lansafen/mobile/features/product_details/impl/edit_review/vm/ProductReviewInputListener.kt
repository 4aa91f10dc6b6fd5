package com.lansafen.mobile.features.product_details.impl.edit_review.vm

/**
 * Each callback carries the new value of a single field: "changed" while typing, "set" when the
 * field's input is finished.
 */
interface ProductReviewInputListener {

    fun onUsernameChanged(username: String)

    fun onTitleChanged(title: String)

    fun onReviewChanged(review: String)

    fun onUsernameSet(username: String)

    fun onTitleSet(title: String)

    fun onReviewSet(review: String)

    fun onRatingChanged(rating: Float)

}

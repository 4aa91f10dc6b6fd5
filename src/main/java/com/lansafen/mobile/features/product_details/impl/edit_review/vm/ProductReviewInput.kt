/*
 * Raw review values entered by the user; any field may be null.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.vm

data class ProductReviewInput(
    val rating: Float?,
    val username: String?,
    val title: String?,
    val review: String?,
)

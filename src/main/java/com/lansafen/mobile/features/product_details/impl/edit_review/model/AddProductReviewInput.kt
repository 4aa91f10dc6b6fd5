/*
 * Holds the product id, optional author, title and text, and a float rating for a new review.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.model

data class AddProductReviewInput(
    val productId: String,
    val username: String?,
    val title: String?,
    val review: String?,
    val rating: Float,
)

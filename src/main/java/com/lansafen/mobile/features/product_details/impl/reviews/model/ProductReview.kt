/*
 * Model of one product review, with a numeric id, a Float rating and a Long creation time.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.model

data class ProductReview(
    val id: Int,
    val username: String,
    val title: String,
    val content: String,
    val rating: Float,
    val createdAt: Long,
)

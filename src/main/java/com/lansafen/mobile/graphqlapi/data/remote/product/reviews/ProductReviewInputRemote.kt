/*
 * Carries the product id and the review fields passed to the add-review mutation.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

data class ProductReviewInputRemote(
    val productId: String,
    val username: String,
    val title: String,
    val review: String,
    val rating: Int
)

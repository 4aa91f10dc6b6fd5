package com.lansafen.mobile.features.reviews.impl.unreviewed_products.model

/**
 * A bought product still waiting for the customer's review.
 */
data class UnreviewedProduct(
    val productId: String,
    val name: String,
    val brand: String?,
    val imageUrl: String?,
)

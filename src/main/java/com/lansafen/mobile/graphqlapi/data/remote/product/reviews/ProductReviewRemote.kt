/*
 * One mapped review; every field is nullable, matching the optional values the reviews mapper
 * reads.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import java.util.Date

data class ProductReviewRemote(
    val id: Int?,
    val username: String?,
    val title: String?,
    val content: String?,
    val rating: Float?,
    val createdAt: Date?
)

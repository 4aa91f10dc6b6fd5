/*
 * Groups brand and product names with a rating and its count.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

data class Header(
    val brandName: String,
    val productName: String,
    val rating: Float,
    val totalRatings: Int
)

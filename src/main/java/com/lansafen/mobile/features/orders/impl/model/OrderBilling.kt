/*
 * Describes one order line; quantities are Double, and only the per-article price may be null.
 */
package com.lansafen.mobile.features.orders.impl.model

data class OrderBilling(
    val orderItemId: Int,
    val name: String,
    val articleNumber: String,
    val perArticlePrice: Double?,
    val quantity: Double,
    val totalArticlePrice: Double,
    val returnableQty: Double
)

/*
 * Holds a product label; every field except priority and isBadge is nullable.
 */
package com.lansafen.mobile.features.product_card.model

data class ProductLabel(
    val text: String?,
    val type: String?,
    val percent: Double?,
    val priority: Int,
    val isBadge: Boolean
)

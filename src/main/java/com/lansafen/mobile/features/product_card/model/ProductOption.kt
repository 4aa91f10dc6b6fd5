/*
 * Holds one configurable product option and the swatches it offers.
 */
package com.lansafen.mobile.features.product_card.model

data class ProductOption(
    val id: String,
    val label: String?,
    val attrId: String?,
    val attrCode: String?,
    val productId: String?,
    val swatches: List<Swatch>
)

/*
 * Holds a product's identifying and display fields, where only the image URL may be null.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.model

data class ProductData(
    val id: String,
    val sku: String,
    val name: String,
    val brand: String,
    val imageUrl: String?,
    val category: String,
    val price: Double,
)

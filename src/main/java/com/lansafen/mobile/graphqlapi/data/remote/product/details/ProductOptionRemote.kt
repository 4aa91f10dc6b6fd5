/*
 * Describes a product option and its values; each value has a stock flag and exactly one swatch,
 * either a hex colour or an image URL.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

data class ProductOptionRemote(
    val id: String,
    val attrId: String?,
    val attrCode: String?,
    val label: String?,
    val productId: String?,
    val values: List<Value>
) {
    data class Value(
        val index: String,
        val label: String,
        val isInStock: Boolean,
        val swatch: Swatch,
    ) {
        sealed interface Swatch {
            data class ColorSwatch(val colorHex: String) : Swatch
            data class ImageSwatch(val imageUrl: String) : Swatch
        }
    }
}

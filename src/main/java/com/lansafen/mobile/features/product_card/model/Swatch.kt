/*
 * Models option swatches as a closed set of two kinds, either a colour or an image.
 */
package com.lansafen.mobile.features.product_card.model

/**
 * Because the class is sealed, a when over Swatch is exhaustive with ColorSwatch and ImageSwatch.
 */
sealed class Swatch(
    open val index: String,
    open val label: String,
    open val isInStock: Boolean
) {

    /**
     * The subclass parameters list isInStock first, unlike the base class, so positional calls
     * must follow this order.
     */
    data class ColorSwatch(
        override val isInStock: Boolean,
        override val index: String,
        override val label: String,
        val colorHex: String,
    ) : Swatch(index, label, isInStock)

    data class ImageSwatch(
        override val isInStock: Boolean,
        override val index: String,
        override val label: String,
        val imageUrl: String,
    ) : Swatch(index, label, isInStock)
}

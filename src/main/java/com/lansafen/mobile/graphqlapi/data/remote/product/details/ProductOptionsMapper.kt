/*
 * Maps a swatch type and raw value to an image or color swatch; an unknown type, a null color
 * value, or an image value whose addHttpsScheme result is null all give null, because each return
 * null leaves toSwatch itself and not just run.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

import com.lansafen.mobile.graphqlapi.utils.addHttpsScheme

@Suppress("CyclomaticComplexMethod")
internal fun toSwatch(
    type: String?,
    value: String?
): ProductOptionRemote.Value.Swatch? = run { return when (type) {
    "image" -> ProductOptionRemote.Value.Swatch.ImageSwatch(
        value.addHttpsScheme() ?: return null
    )

    "color" -> ProductOptionRemote.Value.Swatch.ColorSwatch(value ?: return null)
    else -> null
} }

/*
 * ImageSwatch shows a Swatch.ImageSwatch by loading its imageUrl through NetworkImage.
 * ImageSwatchPreview calls it with a fixed in-stock sample.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.product_card.model.Swatch

/**
 * The caller's modifier is passed on unchanged, so size and placement come from the caller. Only
 * imageUrl is read, while isInStock, index and label have no effect.
 */
@Composable
fun ImageSwatch(
    modifier: Modifier,
    swatch: Swatch.ImageSwatch,
) {
    NetworkImage(
        modifier = modifier,
        url = swatch.imageUrl,
    )
}

@Composable
fun ImageSwatchPreview() {
    // Modifier.size with a single value makes a square, ABDimens.l wide and high.
    ImageSwatch(
        modifier = Modifier.size(
            ABDimens.l
        ),
        swatch = Swatch.ImageSwatch(
            isInStock = true,
            index = "1",
            label = "ColorSwatch1",
            imageUrl = "https://www.shop.example/static/media/headerSprite.4609cbd8.svg#logo",
        )
    )
}

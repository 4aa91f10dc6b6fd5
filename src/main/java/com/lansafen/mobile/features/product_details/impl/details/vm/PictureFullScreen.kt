package com.lansafen.mobile.features.product_details.impl.details.vm

import androidx.compose.runtime.Stable

@Stable
data class PictureFullScreen(
    val isFullScreenModeOn: Boolean,
    val media: List<Carousel.Media>,
    val selectedItemUrl: String?
)

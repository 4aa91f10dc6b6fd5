/*
 * Describes the full-screen media viewer: whether it is on, the media shown, and the selected
 * item's URL.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia

import androidx.compose.runtime.Stable

/**
 * previewId defaults to null, so callers may leave it out.
 */
@Stable
data class PictureFullScreen(
    val isFullScreenModeOn: Boolean,
    val media: List<ProductMedia>,
    val selectedItemUrl: String?,
    val previewId: String? = null
)

/*
 * Renders the carousel with eleven sample image items for design-time viewing, using the same
 * square, cropped network image as both the large page and its thumbnail.
 */
package com.lansafen.mobile.common.ui.widgets.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.theme.ColorPalette

@Composable
internal fun MediaCarouselWithPreviewsPreview() {
    // Each address differs only in its index query value, so every page requests a different
    // image.
    val demoData = List(11) { index -> "https://picsum.photos/200/300?random=$index" }

    // No selectedItem is passed, so it stays null and the carousel opens on the first page.
    MediaCarouselWithPreviews(
        modifier = Modifier.background(
            shape = RectangleShape,
            color = ColorPalette.background
        ),
        items = demoData.map { url ->
            object : MediaCarouselItem {
                // The anonymous object only supplies the url that both image lambdas below read.
                override val url: String = url
            }
        },
        pagePreview = { item ->
            NetworkImage(
                item.url,
                modifier = Modifier.sizeIn(maxHeight = 300.dp)
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )
        },
        pageContent = { item ->
            NetworkImage(
                item.url,
                modifier = Modifier.sizeIn(maxHeight = 300.dp)
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )
        }
    )
}

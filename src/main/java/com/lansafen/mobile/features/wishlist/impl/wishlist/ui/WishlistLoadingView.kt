/*
 * Draws a skeleton layout of placeholder shapes for the wishlist screen while data loads. A large
 * box fills the vertical space left over, and a smaller item-sized placeholder and a gap stay
 * pinned at the bottom. The preview shows the layout on a full-size light grey background.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder

@Composable
fun WishlistLoadingView(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) lets this Box take all height left after the fixed-height placeholder and
        // spacer below it, and the placeholder sits centered within that space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            SpacerPlaceholder(
                modifier = Modifier
                    .padding(horizontal = ABDimens.spacing)
                    .fillMaxWidth(1f)
                    .height(ABDimens.loadingBoxHeight),
            )
        }
        // Fixed-height placeholder drawn after the weighted Box, so it stays at the bottom
        // whatever the screen height.
        SpacerPlaceholder(
            modifier = Modifier
                .padding(horizontal = ABDimens.horizontalPadding ,vertical = ABDimens.verticalPadding)
                .fillMaxWidth(1f)
                .height(ABDimens.loadingItemHeight),
        )
        // Keeps a spacing-sized gap under the last placeholder, at the bottom edge of the Column.
        Spacer(modifier = Modifier.height(ABDimens.spacing))
    }
}

/**
 * The grey background shows the bounds that fillMaxSize gives the Column, so the placement of the
 * placeholders can be seen against it.
 */
@Preview(device = "id:pixel_5")
@Composable
fun LoadingPreview() {
    WishlistLoadingView(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.LightGray, shape = RectangleShape)
    )
}

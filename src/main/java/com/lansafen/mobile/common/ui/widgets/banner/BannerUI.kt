/*
 * Renders a full-width, tappable banner strip that shows a BannerItem's text in light gray on the
 * palette's banner background. A tap hands the item's Target to the caller's onClick. The caller
 * decides the navigation, for example with the handler built by handleBannerTarget. A preview
 * builds a sample item from placeholder text.
 */
package com.lansafen.mobile.common.ui.widgets.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1

@Composable
fun Banner(
    item: BannerItem?,
    onClick: (Target) -> Unit = {}
) {
    // A null item, null text and empty text all draw nothing, so a caller can pass a missing
    // banner straight through.
    if (item?.text.isNullOrEmpty()) return

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(shape = RectangleShape, color = ColorPalette.bannerBackground)
            .clickable {
                // The early return does not smart-cast item to non-null, so the target is re-read
                // with a fallback that ignores the click instead of throwing.
                onClick(item?.target ?: return@clickable)
            },
        contentAlignment = Alignment.TopStart
    ) {
        TextBody1(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(ABDimens.bannerPadding),
            text = item?.text ?: return@Box,
            color = Color.LightGray
        )
    }
}

@Preview
@Composable
fun BannerPreview() {
    // An empty product id is enough here because the default onClick ignores the target.
    Banner(item =
        BannerItem(
            text = LoremIpsum().values.joinToString(" ", limit = 30) {
                it.replace(
                    "\n",
                    " "
                )
            },
            target = Target.ProductDetails(productId = "")
        )
    )
}

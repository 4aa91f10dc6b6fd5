/*
 * Draws a skeleton of the order list while data loads: four identical placeholder rows, each with
 * two text bars on the left and a rounded thumbnail block on the right. LoadingPreview renders it
 * on a white background.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder

@Composable
fun OrderListLoadingScreen(modifier: Modifier) {
    // Padding comes after verticalScroll, so it sits inside the scrolling content and moves with
    // the rows instead of staying fixed at the edges.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(ABDimens.horizontalPadding, ABDimens.verticalPadding)
    ) {
        // Placeholder rows: two text lines on the left, a thumbnail on the right
        repeat(4) {
            // SpaceBetween pushes the text column to the start edge and the thumbnail to the end
            // edge.
            Row(
                Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = ABDimens.rowSpacing),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(Modifier) {
                    SpacerPlaceholder(Modifier.fillMaxWidth(0.6f).height(ABDimens.verticalPadding).background(ColorPalette.placeholderText))
                    // Padding is placed before background, so the top gap stays uncolored and the
                    // visible bar is verticalPadding minus lineSpacing tall, not the full height.
                    SpacerPlaceholder(Modifier.fillMaxWidth(0.4f).height(ABDimens.verticalPadding).padding(top = ABDimens.lineSpacing).background(ColorPalette.placeholderText))
                }
                // Passing a shape to background rounds only the drawn fill, giving a thumbnailSize
                // square with cornerRadius corners.
                SpacerPlaceholder(Modifier.size(ABDimens.thumbnailSize).background(ColorPalette.placeholderImage, RoundedCornerShape(ABDimens.cornerRadius)))
            }
        }
    }
}

@Composable
fun LoadingPreview() {
    OrderListLoadingScreen(Modifier.background(Color.White))
}

/*
 * Draws a fixed skeleton of placeholder blocks, stacked top to bottom in one Column, for the CMS
 * screen while it loads. It takes no data or state. The caller's modifier comes first, and
 * vertical scrolling, full width and wrap-content height are chained after it. Every block is
 * sized by fixed fractions, dp values or ABDimens, so the skeleton's shape changes only by editing
 * this code.
 */
package com.lansafen.mobile.features.cms.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.loading_items.ProductCarouselItemPlaceholder
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder

@Composable
fun CmsLoadingScreen(modifier: Modifier) {
    // Scrolling is added before wrapContentHeight, so a column taller than the viewport scrolls
    // instead of being cut off.
    Column(
        modifier.verticalScroll(rememberScrollState()).fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpacerPlaceholder(
            modifier = Modifier
                .padding(start = ABDimens.d, top = ABDimens.f, end = ABDimens.d)
                .fillMaxWidth(0.4f)
                .height(ABDimens.f)
        )
        SpacerPlaceholder(
            modifier = Modifier
                .padding(ABDimens.d)
                .fillMaxWidth(0.8f)
                .height(ABDimens.f)
        )
        SpacerPlaceholder(
            modifier = Modifier
        .padding(horizontal = ABDimens.d)
                .fillMaxWidth()
                .height(230.dp, )
        )
        // Two product carousel placeholders sit side by side, both aligned to the top of the row.
        Row(modifier =Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = ABDimens.d,top=ABDimens.g),
            verticalAlignment = Alignment.Top){
            ProductCarouselItemPlaceholder()
            ProductCarouselItemPlaceholder()
        }
        Row(modifier =Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = ABDimens.d, top = ABDimens.i, end =ABDimens.d ),
            verticalAlignment = Alignment.Top) {
            // Because padding follows the size, the end gap is taken from inside this 80% width
            // rather than added to it.
            SpacerPlaceholder(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(ABDimens.f)
                    .padding(end = ABDimens.i)
            )
            // Inside a Row, fillMaxWidth only gets the width left after the first child is
            // measured, which is about the remaining 20%.
            SpacerPlaceholder(
                modifier = Modifier

                .fillMaxWidth()
                .height(ABDimens.f)
            )
        }
        // The row asks for 3 × 148 = 444dp plus its start padding, and it has no horizontal
        // scroll.
        Row (modifier =Modifier
            .wrapContentWidth()
            .padding(start = ABDimens.d,top = ABDimens.e),
            verticalAlignment = Alignment.Top){
            repeat(3) {
                SpacerPlaceholder(
                    modifier = Modifier
                        .width(148.dp)
                        .height(100.dp)
                        .padding(end = ABDimens.b)
                )
            }
        }
        // Padding follows the height here, so the top gap is carved out of the fixed height rather
        // than added above it.
        SpacerPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .height(ABDimens.f)
                .padding(top = ABDimens.d)
        )
    }
}

/*
 * Draws a skeleton of the order details screen for use while the real data loads, built only from
 * SpacerPlaceholder blocks and one ILDItemPlaceholder. OrderDetailsLoadingScreen stacks the blocks
 * top to bottom: a header row, two wide blocks around the item placeholder, a short title bar, two
 * OrderArticleLoadingItem skeletons and a footer row. Block sizes come from width fractions, row
 * weights and aspect ratios, so the skeleton scales with screen width. The preview wraps it in a
 * full-size white background.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.loading_items.ILDItemPlaceholder
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder

/**
 * One article skeleton: four bars at 80%, 50%, 40% and 20% of the width, each ABDimens.f tall with
 * an ABDimens.c gap above, then a row holding two bars.
 */
@Composable
fun OrderArticleLoadingItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .padding(top = ABDimens.f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpacerPlaceholder(
            modifier = Modifier
                .padding(top = ABDimens.c)
                .fillMaxWidth(0.80f)
                .height(ABDimens.f)
        )
        SpacerPlaceholder(
            modifier = Modifier
                .padding(top = ABDimens.c)
                .fillMaxWidth(0.5f)
                .height(ABDimens.f)
        )
        SpacerPlaceholder(
            modifier = Modifier
                .padding(top = ABDimens.c)
                .fillMaxWidth(0.4f)
                .height(ABDimens.f)
        )
        SpacerPlaceholder(
            modifier = Modifier
                .padding(top = ABDimens.c)
                .fillMaxWidth(0.2f)
                .height(ABDimens.f)
        )
        // SpaceBetween pushes the two bars to the row's opposite ends.
        Row(
            modifier = Modifier
                .padding(top = ABDimens.c)
                .fillMaxWidth(1f)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpacerPlaceholder(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(ABDimens.f)
            )
            SpacerPlaceholder(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(ABDimens.f)
            )
        }
    }

}

@Composable
fun OrderDetailsLoadingScreen(modifier: Modifier) {
    // The caller's modifier comes first and this padding is added after it, so in the preview the
    // white background also fills the padded margin.
    Column(
        modifier = modifier.padding(
            top = ABDimens.f,
            start =  ABDimens.d,
            end = ABDimens.d
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weights split the row 2:1 and aspectRatio then sets each height from its width; for a
        // 300 wide row, 200/5.05 ≈ 39.6 and 100/2.55 ≈ 39.2, so the two blocks come out at nearly
        // the same height.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpacerPlaceholder(
                modifier = Modifier
                    .weight(weight = 2f, fill = true)
                    .aspectRatio(5.05f)
                    .padding(end = ABDimens.i)
            )
            SpacerPlaceholder(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .aspectRatio(2.55f)
            )
        }
        // With no width modifier, aspectRatio takes the column's full width; at 350 wide the block
        // is about 350/2.1538463 ≈ 162.5 tall.
        SpacerPlaceholder(
            modifier = Modifier
                .aspectRatio(2.1538463f)
                .padding(top = ABDimens.f)
        )
        ILDItemPlaceholder(
            modifier = Modifier.padding(top = ABDimens.e)
        )
        SpacerPlaceholder(
            modifier = Modifier
                .aspectRatio(4.4210525f)
                .padding(top = ABDimens.e)
        )
        SpacerPlaceholder(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .height(ABDimens.t)
                .padding(top = ABDimens.i)
        )
        // Two copies stand in for the order's article list.
        OrderArticleLoadingItem()
        OrderArticleLoadingItem()
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .padding(top = ABDimens.i),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same 2:1 weighting as the header; at 300 wide the heights are 200/4.5 ≈ 44.4 and
            // 100/2.925 ≈ 34.2.
            SpacerPlaceholder(
                modifier = Modifier
                    .weight(weight = 2f, fill = true)
                    .aspectRatio(4.5f)
                    .padding(end =  ABDimens.g)
            )
            SpacerPlaceholder(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .aspectRatio(2.925f)
            )
        }
    }
}

@Preview
@Composable
private fun LoadingPreview() {
    OrderDetailsLoadingScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    )
}

package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.loading_items.productCarouselItemPlaceholder
import com.lansafen.mobile.common.ui.widgets.loading_items.spacerPlaceholder

/**
 * Static skeleton that takes nothing but a modifier, so it never changes while shown.
 */
@Composable
fun ProductDetailsLoading(modifier: Modifier) {
    // Padding comes before verticalScroll, so the outer spacing stays fixed and the placeholders
    // scroll inside it.
    Column(
        modifier = modifier
            .padding(horizontal = ABDimens.spacing4, vertical = ABDimens.spacing6)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        spacerPlaceholder(Modifier.fillMaxWidth(0.25f).height(ABDimens.spacing6))
        spacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3)
                .fillMaxWidth()
                .height(ABDimens.spacing6)
        )
        spacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3)
                .fillMaxWidth(0.75f)
                .height(ABDimens.spacing6)
        )
        // The corner radius is half the 200dp side, so the clipped square becomes a circle,
        // centred although the column aligns to Start.
        spacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing9)
                .size(200.dp)
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(100.dp))
        )
        // A small 100 by 8dp bar centred under the circle.
        spacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3)
                .size(100.dp, 8.dp)
                .align(Alignment.CenterHorizontally)
        )

        spacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing5)
                .fillMaxWidth()
                .height(ABDimens.spacing10)
        )
        spacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing7)
                .fillMaxWidth()
                .height(ABDimens.spacing6)
        )
        spacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3)
                .fillMaxWidth(0.75f)
                .height(ABDimens.spacing6)
        )
        spacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3)
                .fillMaxWidth(0.5f)
                .height(ABDimens.spacing6)
        )

        // align(End) places this 40%-wide block at the right edge, unlike the Start-aligned blocks
        // around it.
        spacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing5)
                .fillMaxWidth(0.4f)
                .align(Alignment.End)
                .height(ABDimens.spacing10)
        )

        spacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3, bottom = ABDimens.spacing9)
                .fillMaxWidth()
                .height(ABDimens.spacing10)
        )

        // Three identical rows, each a flexible bar followed by a spacing10 square.
        repeat(3) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ABDimens.spacing3),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f, true) fills the width the square leaves over, and the end padding
                // keeps a spacing6 gap before it.
                spacerPlaceholder(
                    Modifier
                        .weight(1.0f, true)
                        .padding(end = ABDimens.spacing6)
                        .height(ABDimens.spacing10)
                )

                spacerPlaceholder(
                    Modifier
                        .size(ABDimens.spacing10)
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ABDimens.spacing9),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            spacerPlaceholder(
                Modifier
                    .weight(1.0f, true)
                    .padding(end = ABDimens.spacing9)
                    .height(ABDimens.spacing6)
            )

            // A Row measures unweighted children first, so this takes a quarter of the row width,
            // and the weighted bar gets the rest less the spacing9 gap.
            spacerPlaceholder(
                Modifier
                    .fillMaxWidth(0.25f)
                    .height(ABDimens.spacing6)
            )
        }

        // Two carousel item placeholders side by side, with no width modifier on the row.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            productCarouselItemPlaceholder()
            productCarouselItemPlaceholder()
        }
    }
}

@Preview
@Composable
fun ProductDetailsLoadingPreview() {
    ProductDetailsLoading(modifier = Modifier.fillMaxWidth())
}

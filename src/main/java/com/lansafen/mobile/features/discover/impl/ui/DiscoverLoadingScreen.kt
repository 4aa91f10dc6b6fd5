/*
 * Draws a skeleton of the discover screen while its content loads: a short bar, a full-width bar,
 * then seven item placeholders in a scrolling column. The preview renders it on a light gray
 * backdrop.
 */
package com.lansafen.mobile.features.discover.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.loading_items.ILDItemPlaceholder
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder

@Composable
internal fun DiscoverLoadingScreen(modifier: Modifier) {

    // The caller's modifier comes first. Padding is applied before verticalScroll, so the content
    // scrolls inside the padded area. There is no bottom padding, so the last placeholder can
    // reach the edge.
    Column(
        modifier = modifier
            .padding(start = ABDimens.screenPadding, top = ABDimens.screenPadding, end = ABDimens.screenPadding)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // At 40% width, this bar is shorter than the full-width one below it.
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.itemSpacing)
                .fillMaxWidth(.4f)
                .height(ABDimens.placeholderHeight)
        )
        // The bottom sectionSpacing opens a larger gap before the item placeholders than the gap
        // between the two bars.
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.itemSpacing, bottom = ABDimens.sectionSpacing)
                .fillMaxWidth()
                .height(ABDimens.placeholderHeight)
        )

        // The count is fixed and does not depend on any loaded data.
        repeat(7) {
            ILDItemPlaceholder()
        }
    }
}

@Preview
@Composable
private fun LoadingPreview() {
    DiscoverLoadingScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray, RectangleShape)
    )
}

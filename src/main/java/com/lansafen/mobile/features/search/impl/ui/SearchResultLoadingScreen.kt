/*
 * Draws a placeholder layout shown while search results load: one short bar across the top, then a
 * two-column grid of product placeholders. The caller's modifier goes on the outer column, and a
 * preview renders the screen inside the app theme.
 */
package com.lansafen.mobile.features.search.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.widgets.loading_items.ProductCarouselItemPlaceholder
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder

@Composable
fun SearchResultLoadingScreen(modifier: Modifier) {
    // Padding comes before fillMaxSize, so it insets the start, top and end edges only; bottom
    // spacing comes from the grid's content padding instead.
    Column(
        modifier = modifier
            .padding(
                start = ABDimens.d,
                top = ABDimens.d,
                end = ABDimens.d
            ).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // No other child in the row has a weight, so this bar takes all of the row's width.
            SpacerPlaceholder(
                modifier = Modifier.weight(0.6f).height(ABDimens.B)
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(
                top = ABDimens.f,
                bottom = ABDimens.i
            )
        ) {
            // Four items in two fixed columns give two rows of placeholder cards.
            items(4) {
                ProductCarouselItemPlaceholder()
            }
        }
    }
}

@Preview
@Composable
fun LoadingScreenPreview() {
    LansafenTheme {
        Surface(
            modifier = Modifier.fillMaxSize()

        ) {
            // A bare Modifier means the preview shows only the screen's own padding and sizing.
            SearchResultLoadingScreen(modifier = Modifier)
        }
    }
}

/*
 * Renders an empty-list placeholder: a full-size column with a centered, scrollable illustration
 * above and a full-width call-to-action button at the bottom. The inner column takes whatever
 * height the button leaves. This keeps the button anchored at the bottom and lets the image scroll
 * when it is taller than that space. A preview composes it with sample resources on a light gray
 * background.
 */
package com.lansafen.mobile.common.ui.widgets.empty_view

import com.lansafen.mobile.common.ui.R

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.buttons.FilledTextIconButton

@Composable
fun EmptyListView(
    modifier: Modifier,
    padding: PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, ABDimens.contentBottomPadding),
    iconRes: Int,
    @StringRes buttonTextRes: Int,
    onCTAButtonClick: () -> Unit,
) {

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Scrollable image area takes the remaining height above the button
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(horizontal = ABDimens.contentHorizontalPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // At full width with Crop scaling, the image fills the horizontal space; a tall image
            // scrolls inside the weighted area instead of pushing the button off screen.
            ResourceImage(
                id = iconRes,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        }

        // The button has no weight, so the column measures it first at its natural height and
        // gives the rest to the image area.
        FilledTextIconButton(
            Modifier
                .padding(horizontal = ABDimens.contentHorizontalPadding)
                .fillMaxWidth()
                .resourceTag(R.string.bottom_filled_button_tag),
            textRes = buttonTextRes,
            onClick = onCTAButtonClick
        )
    }
}

@Preview
@Composable
fun EmptyScreenPreview() {
    // Uses a sample banner and sample button text; the click handler does nothing.
    EmptyListView(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray, RectangleShape),
        iconRes = R.drawable.banner_empty_cart,
        buttonTextRes = R.string.featured_button,
        onCTAButtonClick = {}
    )
}

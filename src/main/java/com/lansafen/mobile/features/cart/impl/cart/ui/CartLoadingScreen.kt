/*
 * Draws a skeleton layout of placeholder blocks: a large block centred in the space above, and a
 * smaller block held near the bottom with fixed spacing beneath it. All sizes and paddings come
 * from ABDimens, so changing the look means changing those dimensions.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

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
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder

@Composable
internal fun CartLoadingScreen(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight(1f) makes this box take all the height left after the bottom placeholder and
        // spacer, which centres the primary block in the upper area.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            SpacerPlaceholder(
                modifier = Modifier
                    .padding(horizontal = ABDimens.primaryPlaceholderPadding)
                    .fillMaxWidth()
                    .height(ABDimens.primaryPlaceholderHeight)
            )
        }
        SpacerPlaceholder(
            modifier = Modifier
                .padding(horizontal = ABDimens.secondaryPlaceholderPadding)
                .fillMaxWidth()
                .height(ABDimens.secondaryPlaceholderHeight)
        )
        Spacer(modifier = Modifier.height(ABDimens.bottomSpacing))
    }
}

@Composable
@Preview
private fun LoadingPreview() {
    // The light grey background gives the preview a visible backdrop behind the placeholder
    // blocks.
    CartLoadingScreen(modifier = Modifier.fillMaxSize().background(Color.LightGray))
}

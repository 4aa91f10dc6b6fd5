/*
 * Shows a full-size white placeholder screen with an illustration above a caption. The caller's
 * modifier comes first, so the background and fillMaxSize are chained after anything it sets. The
 * text defaults to a generic title.
 */
package com.lansafen.mobile.common.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.ResourceImage

@Composable
fun UnderConstructionScreen(
    modifier: Modifier = Modifier,
    text: String = "Screen Title",
) {
    // Centring on both axes stacks the image and caption in the middle of the screen.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier
            .background(Color.White, shape = RectangleShape)
            .fillMaxSize(),
    ) {
        // Crop scaling fills the image bounds and cuts off the overflow instead of letterboxing.
        ResourceImage(R.drawable.under_construction, contentScale = ContentScale.Crop)
        Text(
            text = text,
        )
    }
}

/*
 * Builds sample composables showing ToggleButton in a checked and an unchecked state, stacked in a
 * column with a default gap between them. The surface variant passes the first lambda as its
 * content, so both samples render the same column, one bare and one on the palette's background.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette

val toggleButtonSamples: @Composable () -> Unit = @Composable {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Checked is a constant and the handler ignores its argument, so each sample keeps a fixed
        // state.
        ToggleButton(label = "checked", checked = true, onCheckedChange = {  })
        Spacer(modifier = Modifier.size(ABDimens.defaultSpacing))
        ToggleButton(label = "Not checked", checked = false, onCheckedChange = {  })
    }

}

val toggleButtonSamplesOnSurface: @Composable () -> Unit = @Composable {
    // Background comes before padding in the modifier chain, so the padded margin is also filled
    // with the background color.
    Surface(modifier = Modifier.background(color = ColorPalette.background, shape = RectangleShape).padding(all = ABDimens.defaultSpacing), content = toggleButtonSamples)

}

/*
 * Shows the same four ButtonState samples as a text button with a leading drawable, each stretched
 * to the column's width. The Column scrolls vertically inside a fixed padding, and spacedBy keeps
 * an even gap between buttons, so four buttons give three gaps.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import com.lansafen.mobile.common.ui.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.theme.ABDimens

internal val FilledButtonContent3 = @Composable {
    // The Column's own width decides how wide each button is, because every child asks for
    // fillMaxWidth.
    Column(
        modifier = Modifier
            .padding(ABDimens.e)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(ABDimens.c)
    ) {
        // fillMaxWidth stretches the button across the space left after the outer padding, not the
        // full screen width.
        FilledTextIconButton(
            modifier = Modifier
                .fillMaxWidth(),
            textRes = R.string.cta_name,
            leadingIcon = R.drawable.ic_swatches,
            state = ButtonState.Cta
        ) {}
        FilledTextIconButton(
            modifier = Modifier
                .fillMaxWidth(),
            textRes = R.string.cta_name,
            leadingIcon = R.drawable.ic_swatches,
            state = ButtonState.Progress
        ) {}
        // leadingIcon stays the same across all four states, so any change in the icon area comes
        // from the state alone.
        FilledTextIconButton(
            modifier = Modifier
                .fillMaxWidth(),
            textRes = R.string.cta_name,
            leadingIcon = R.drawable.ic_swatches,
            state = ButtonState.Success
        ) {}
        FilledTextIconButton(
            modifier = Modifier
                .fillMaxWidth(),
            textRes = R.string.cta_name,
            leadingIcon = R.drawable.ic_swatches,
            state = ButtonState.Disabled
        ) {}
    }
}

/*
 * Shows a fixed, non-scrolling column of FilledIconButton samples, one per ButtonState, using two
 * drawables. The content is a composable lambda held in a value, so a caller can place it inside
 * any composition. Every button gets an empty trailing lambda, so nothing in the sample reacts to
 * input.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import com.lansafen.mobile.common.ui.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.theme.ABDimens

/**
 * Unlike the other samples, this Column has no verticalScroll, so buttons past the available
 * height cannot be scrolled into view.
 */
internal val FilledButtonContent1 = @Composable {
    // spacedBy puts the gap only between neighbours, so six buttons get five gaps and none at the
    // top or bottom edge.
    Column(
        modifier = Modifier
            .padding(ABDimens.e),
        verticalArrangement = Arrangement.spacedBy(ABDimens.c),
    ) {
        FilledIconButton(
            iconRes = R.drawable.ic_basket_add_small,
            state = ButtonState.Cta,
        ) {
        }
        FilledIconButton(
            iconRes = R.drawable.ic_basket_add_small,
            state = ButtonState.Progress,
        ) {
        }
        FilledIconButton(
            iconRes = R.drawable.ic_swatches,
            state = ButtonState.Cta,
        ) {
        }
        FilledIconButton(
            iconRes = R.drawable.ic_swatches,
            state = ButtonState.Progress,
        ) {
        }
        // Only this call passes successIconRes, pairing the Success state with a second drawable.
        FilledIconButton(
            iconRes = R.drawable.ic_swatches,
            successIconRes = R.drawable.ic_swatches_small,
            state = ButtonState.Success,
        ) {
        }
        FilledIconButton(
            iconRes = R.drawable.ic_swatches,
            state = ButtonState.Disabled,
        ) {
        }
    }
}

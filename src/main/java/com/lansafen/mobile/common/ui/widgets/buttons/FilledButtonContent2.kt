/*
 * Shows a scrollable column of FilledTextIconButton samples that differ only in ButtonState: Cta,
 * Progress, Success and Disabled. All four share one string resource and pass no icons, so the
 * output isolates how each state alone changes the button.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import com.lansafen.mobile.common.ui.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.theme.ABDimens

internal val FilledButtonContent2 = @Composable {
    // padding comes before verticalScroll, so the inset stays fixed around the viewport while the
    // buttons scroll inside it.
    Column(
        modifier = Modifier
            .padding(ABDimens.e)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(ABDimens.c)
    ) {
        // No modifier is passed here, so each button keeps whatever default width
        // FilledTextIconButton gives it.
        FilledTextIconButton(
            textRes = R.string.cta_name,
            state = ButtonState.Cta
        ) {}
        FilledTextIconButton(
            textRes = R.string.cta_name,
            state = ButtonState.Progress
        ) {}
        FilledTextIconButton(
            textRes = R.string.cta_name,
            state = ButtonState.Success
        ) {}
        FilledTextIconButton(
            textRes = R.string.cta_name,
            state = ButtonState.Disabled
        ) {}
    }
}

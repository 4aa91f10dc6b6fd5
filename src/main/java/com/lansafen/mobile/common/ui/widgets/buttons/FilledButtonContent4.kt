/*
 * Shows a scrollable column of FilledTextIconButton samples mixing leadingIcon, successIconRes,
 * fixed widths and the four ButtonState values. Five buttons use leadingIcon, four use
 * successIconRes, and the last two use neither, so each option can be compared with the plain text
 * button. A trailing Spacer adds room below the last button.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import com.lansafen.mobile.common.ui.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.theme.ABDimens

internal val FilledButtonContent4 = @Composable {
    Column(
        modifier = Modifier
            .padding(ABDimens.e)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(ABDimens.c)
    ) {
        // The first four buttons cycle through every state with the same leadingIcon, and the
        // fifth repeats Disabled with a second drawable.
        FilledTextIconButton(
            textRes = R.string.cta_name,
            leadingIcon = R.drawable.ic_chat,
            state = ButtonState.Cta
        ) {}
        FilledTextIconButton(
            textRes = R.string.cta_name,
            leadingIcon = R.drawable.ic_chat,
            state = ButtonState.Progress
        ) {}
        FilledTextIconButton(
            textRes = R.string.cta_name,
            leadingIcon = R.drawable.ic_chat,
            state = ButtonState.Success
        ) {}
        FilledTextIconButton(
            textRes = R.string.cta_name,
            leadingIcon = R.drawable.ic_chat,
            state = ButtonState.Disabled
        ) {}
        FilledTextIconButton(
            textRes = R.string.cta_name,
            leadingIcon = R.drawable.ic_swatches,
            state = ButtonState.Disabled
        ) {}
        // successIconRes is set here while the state is Cta, so any success drawable is supplied
        // before the Success state is reached.
        FilledTextIconButton(
            textRes = R.string.cta_name,
            successIconRes = R.drawable.ic_basket_add_small,
            state = ButtonState.Cta
        ) {}
        FilledTextIconButton(
            textRes = R.string.cta_name,
            successIconRes = R.drawable.ic_swatches,
            state = ButtonState.Progress
        ) {}
        // width(200.dp) fixes this button's width instead of letting its content size it; this is
        // the only success-icon sample with a set width.
        FilledTextIconButton(
            modifier = Modifier
                .width(200.dp),
            textRes = R.string.cta_name,
            successIconRes = R.drawable.ic_swatches,
            state = ButtonState.Success
        ) {}
        FilledTextIconButton(
            textRes = R.string.cta_name,
            successIconRes = R.drawable.ic_swatches,
            state = ButtonState.Disabled
        ) {}
        // From here neither icon parameter is passed, so these two show the states with text only.
        FilledTextIconButton(
            textRes = R.string.cta_name,
            state = ButtonState.Progress
        ) {}
        // Uses the same 200.dp width as the earlier Success sample, so the two can be compared
        // with and without successIconRes.
        FilledTextIconButton(
            modifier = Modifier
                .width(200.dp),
            textRes = R.string.cta_name,
            state = ButtonState.Success
        ) {}
        // spacedBy also puts its gap before this Spacer, so the space below the last button is
        // ABDimens.c plus ABDimens.i.
        Spacer(modifier = Modifier.height(ABDimens.i))
    }
}

/*
 * Previews the icon-only button in all four states, stacked in a column inside the app theme: Cta,
 * Progress, Success and Disabled, each with the back arrow as its base icon. Every button is
 * separated from the one above by top padding equal to the button's vertical padding dimension.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme

@Preview
@Composable
public fun FilledIconButtonPreview() {
  LansafenTheme {
    Column {
      FilledIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonVerticalPadding),
        iconRes = R.drawable.ic_arrow_back
      )
      FilledIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonVerticalPadding),
        iconRes = R.drawable.ic_arrow_back,
        state = ButtonState.Progress
      )
      // Success swaps the arrow for a tick and turns the background the success color. The click
      // handler is empty, as in the Progress and Disabled previews.
      FilledIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonVerticalPadding),
        iconRes = R.drawable.ic_arrow_back,
        successIconRes = R.drawable.ic_tick_mark,
        state = ButtonState.Success
      )
      FilledIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonVerticalPadding),
        iconRes = R.drawable.ic_arrow_back,
        state = ButtonState.Disabled
      )
    }
  }
}

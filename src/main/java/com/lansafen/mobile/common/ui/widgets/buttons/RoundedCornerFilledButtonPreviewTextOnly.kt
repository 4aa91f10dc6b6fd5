/*
 * Previews the plain text button, with no icons given, in all four states inside the app theme.
 * Each button is spaced by top padding equal to the corner radius dimension.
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
public fun RoundedCornerFilledButtonPreviewTextOnly() {
  LansafenTheme {
    Column {
      FilledTextIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonCornerRadius),
        textRes = R.string.view_cart
      )
      FilledTextIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonCornerRadius),
        textRes = R.string.view_cart,
        state = ButtonState.Progress
      )
      // No successIconRes is passed, so the default tick becomes the trailing icon, and this
      // text-only button gains an icon in this state alone.
      FilledTextIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonCornerRadius),
        textRes = R.string.view_cart,
        state = ButtonState.Success
      )
      FilledTextIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonCornerRadius),
        textRes = R.string.view_cart,
        state = ButtonState.Disabled
      )
    }
  }
}

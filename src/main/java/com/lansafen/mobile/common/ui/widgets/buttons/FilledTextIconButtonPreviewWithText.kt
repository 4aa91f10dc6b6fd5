/*
 * Previews a text button with a leading cart icon in all four states, stacked in a column inside
 * the app theme. Spacing between buttons uses the corner radius dimension as top padding, not the
 * vertical padding used by the icon-only preview.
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
public fun FilledTextIconButtonPreviewWithText() {
  LansafenTheme {
    Column {
      FilledTextIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonCornerRadius),
        textRes = R.string.add_to_cart,
        leadingIcon = R.drawable.ic_cart
      )
      // Because successIconRes fills the trailing slot, this button keeps the cart on the left and
      // shows the tick on the right over the success background.
      FilledTextIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonCornerRadius),
        textRes = R.string.add_to_cart,
        leadingIcon = R.drawable.ic_cart,
        successIconRes = R.drawable.ic_tick_mark,
        state = ButtonState.Success
      )
      FilledTextIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonCornerRadius),
        textRes = R.string.add_to_cart,
        leadingIcon = R.drawable.ic_cart,
        state = ButtonState.Progress
      )
      FilledTextIconButton(
        modifier = Modifier.padding(top = ABDimens.buttonCornerRadius),
        textRes = R.string.add_to_cart,
        leadingIcon = R.drawable.ic_cart,
        state = ButtonState.Disabled
      )
    }
  }
}

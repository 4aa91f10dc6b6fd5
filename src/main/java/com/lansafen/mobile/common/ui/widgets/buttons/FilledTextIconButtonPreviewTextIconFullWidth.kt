/*
 * Previews full-width text buttons with a trailing forward arrow in the Cta, Disabled and Progress
 * states. Padding comes before fillMaxWidth in each modifier, so the top gap sits outside the
 * button. Because FilledButton chains its minimum size after the caller's modifier, the full width
 * here overrides the default minimum width.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme

@Preview
@Composable
public fun FilledTextIconButtonPreviewTextIconFullWidth() {
  LansafenTheme {
    Column(modifier = Modifier.fillMaxWidth()) {
      FilledTextIconButton(
        modifier = Modifier
          .padding(top = ABDimens.buttonVerticalPadding)
          .fillMaxWidth(),
        textRes = R.string.view_cart,
        trailingIcon = R.drawable.ic_arrow_forward
      )
      FilledTextIconButton(
        modifier = Modifier
          .padding(top = ABDimens.buttonVerticalPadding)
          .fillMaxWidth(),
        textRes = R.string.view_cart,
        trailingIcon = R.drawable.ic_arrow_forward,
        state = ButtonState.Disabled
      )
      // In Progress the text and arrow are hidden by alpha but still laid out, so the button keeps
      // its full width and shows the spinner centred across it.
      FilledTextIconButton(
        modifier = Modifier
          .padding(top = ABDimens.buttonVerticalPadding)
          .fillMaxWidth(),
        textRes = R.string.view_cart,
        trailingIcon = R.drawable.ic_arrow_forward,
        state = ButtonState.Progress
      )
    }
  }
}

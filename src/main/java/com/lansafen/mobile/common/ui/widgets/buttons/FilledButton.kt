/*
 * Renders the app's filled Material button through one shared composable, with two wrappers that
 * map a four-value ButtonState onto it for icon-only and text-with-icons buttons. For each state
 * the wrappers pick which icon, background, enabled flag and loading flag to pass. In every state
 * except Cta they pass an empty click handler, so taps do nothing. FilledButton lays out an
 * optional leading icon, uppercase text and trailing icon in a row, all tinted with one content
 * color chosen from the enabled flag. While loading it overlays a progress spinner on that row.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextHeadline1Normal

/**
 * Icon-only variant: successIconRes defaults to iconRes, so unless the caller supplies one,
 * Success changes only the background to the success color. Disabled relies on FilledButton's
 * default disabled colors because none are passed here.
 */
@Composable
public fun FilledIconButton(
  modifier: Modifier = Modifier,
  @DrawableRes iconRes: Int,
  @DrawableRes successIconRes: Int = iconRes,
  state: ButtonState = ButtonState.Cta,
  onClick: () -> Unit = {}
) {
  when (state) {
    ButtonState.Cta -> FilledButton(modifier, leadingIcon = iconRes, onClick = onClick)
    // The button stays enabled while loading, so it keeps its normal colors. The icon is hidden by
    // alpha and replaced by the spinner, and FilledButton would drop taps even if a real handler
    // were passed.
    ButtonState.Progress -> FilledButton(modifier, leadingIcon = iconRes, loading = true, onClick = {})
    ButtonState.Success -> FilledButton(
      modifier,
      leadingIcon = successIconRes,
      backgroundColor = ColorPalette.success,
      onClick = {}
    )
    ButtonState.Disabled -> FilledButton(modifier, leadingIcon = iconRes, enabled = false, onClick = {})
  }
}

/**
 * The text is resolved from the resource once per composition and shared by all four branches.
 * Custom colors are forwarded in every state, except that Success swaps the background for
 * successColor.
 */
@Composable
public fun FilledTextIconButton(
  modifier: Modifier = Modifier,
  @StringRes textRes: Int,
  @DrawableRes leadingIcon: Int? = null,
  @DrawableRes trailingIcon: Int? = null,
  @DrawableRes successIconRes: Int = R.drawable.ic_tick_mark,
  enabledContentColor: Color = ColorPalette.buttonContent,
  disabledContentColor: Color = ColorPalette.buttonContentDisabled,
  backgroundColor: Color = ColorPalette.buttonBackground,
  disabledBackgroundColor: Color = ColorPalette.buttonBackgroundDisabled,
  successColor: Color = ColorPalette.success,
  state: ButtonState = ButtonState.Cta,
  onClick: () -> Unit = {}
) {
  val text = stringResource(id = textRes)
  when (state) {
    ButtonState.Cta -> FilledButton(
      modifier,
      text,
      leadingIcon,
      trailingIcon,
      enabledContentColor = enabledContentColor,
      disabledContentColor = disabledContentColor,
      backgroundColor = backgroundColor,
      disabledBackgroundColor = disabledBackgroundColor,
      onClick = onClick
    )
    ButtonState.Progress -> FilledButton(
      modifier,
      text,
      leadingIcon,
      trailingIcon,
      loading = true,
      enabledContentColor = enabledContentColor,
      disabledContentColor = disabledContentColor,
      backgroundColor = backgroundColor,
      disabledBackgroundColor = disabledBackgroundColor,
      onClick = {}
    )
    // successIconRes sits in the fourth positional slot, which is trailingIcon. A Success button
    // therefore keeps its leading icon, and a trailing tick replaces any trailing icon; with
    // neither icon set, it still gains the tick.
    ButtonState.Success -> FilledButton(
      modifier,
      text,
      leadingIcon,
      successIconRes,
      enabledContentColor = enabledContentColor,
      disabledContentColor = disabledContentColor,
      backgroundColor = successColor,
      disabledBackgroundColor = disabledBackgroundColor,
      onClick = {}
    )
    ButtonState.Disabled -> FilledButton(
      modifier,
      text,
      leadingIcon,
      trailingIcon,
      enabled = false,
      enabledContentColor = enabledContentColor,
      disabledContentColor = disabledContentColor,
      backgroundColor = backgroundColor,
      disabledBackgroundColor = disabledBackgroundColor,
      onClick = {}
    )
  }
}

/**
 * onClick is the only required parameter. Passing no text and no icons leaves only the padded,
 * minimum-size background. elevation is taken as a plain Float and converted to dp below.
 */
@Composable
public fun FilledButton(
  modifier: Modifier = Modifier,
  text: String? = null,
  @DrawableRes leadingIcon: Int? = null,
  @DrawableRes trailingIcon: Int? = null,
  enabled: Boolean = true,
  loading: Boolean = false,
  elevation: Float = 0f,
  enabledContentColor: Color = ColorPalette.buttonContent,
  disabledContentColor: Color = ColorPalette.buttonContentDisabled,
  backgroundColor: Color = ColorPalette.buttonBackground,
  disabledBackgroundColor: Color = ColorPalette.buttonBackgroundDisabled,
  onClick: () -> Unit
) {

  // This single color is passed explicitly to both icons, the text and the spinner, so disabling
  // the button greys all of them together.
  val contentColor = if (enabled) enabledContentColor else disabledContentColor

  // The wrapper drops taps while loading, even though the Button itself stays enabled and
  // clickable in that state. The caller's modifier is applied first, so sizes it sets, such as
  // fillMaxWidth, still take effect; defaultMinSize only supplies a minimum where none is imposed.
  Button(
    onClick = {
      if (loading.not()) onClick()
    },
    modifier = modifier.defaultMinSize(ABDimens.buttonMinWidth, ABDimens.buttonMinHeight),
    enabled = enabled,
    elevation = ButtonDefaults.elevation(defaultElevation = elevation.dp),
    shape = RoundedCornerShape(ABDimens.buttonCornerRadius),
    colors = ButtonDefaults.buttonColors(
      backgroundColor = backgroundColor,
      disabledBackgroundColor = disabledBackgroundColor
    ),
    contentPadding = PaddingValues(
      ABDimens.buttonHorizontalPadding,
      ABDimens.buttonVerticalPadding,
      ABDimens.buttonHorizontalPadding,
      ABDimens.buttonVerticalPadding
    )
  ) {
    // The row stays laid out at alpha 0 while loading, so the button keeps the size of its content
    // instead of shrinking to the spinner. The Box centres the spinner over that space.
    Box(contentAlignment = Alignment.Center) {
      Row(
        modifier = Modifier.alpha(if (loading) 0f else 1f),
        verticalAlignment = Alignment.CenterVertically
      ) {
        leadingIcon?.let {
          Icon(
            painter = painterResource(id = it),
            contentDescription = null,
            tint = contentColor
          )
        }
        // Text is uppercased only for display; a null text gives an icon-only layout with no text
        // padding.
        text?.let {
          TextHeadline1Normal(
            modifier = Modifier.padding(horizontal = ABDimens.buttonTextPadding),
            text = it.uppercase(),
            color = contentColor
          )
        }
        trailingIcon?.let {
          Icon(
            painter = painterResource(id = it),
            contentDescription = null,
            tint = contentColor
          )
        }
      }
      // The spinner uses the same content color as the hidden content and a fixed 1.5dp stroke,
      // sized by the shared progress indicator dimension.
      if (loading) {
        CircularProgressIndicator(
          modifier = Modifier.size(ABDimens.progressIndicatorSize),
          color = contentColor,
          strokeWidth = 1.5.dp
        )
      }
    }
  }
}

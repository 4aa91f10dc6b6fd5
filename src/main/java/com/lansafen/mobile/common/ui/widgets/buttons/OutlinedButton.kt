/*
 * Outlined Compose buttons that take a ButtonState and draw it through one shared renderer. The
 * icon-only, string-resource and label entry points resolve their input and then map Disabled,
 * Cta, Progress and Success onto the enabled, progress and enabledColor arguments of the last
 * OutlinedTextIconButton overload. Only Cta forwards the caller's onClick, and the other states
 * pass an empty lambda. The renderer draws a fixed-size rounded outlined button whose border, icon
 * tint and text color all come from one content color, and it overlays a spinner while progress is
 * set.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextHeadline1Normal

/**
 * Icon-only variant: no text is passed, so the renderer lays out just the icon. In Success the
 * icon becomes successIcon, which defaults to the same drawable, so the Success state differs only
 * by color unless the caller supplies another icon.
 */
@Composable
fun OutlinedIconButton(
    modifier: Modifier = Modifier,
    icon: Int,
    successIcon: Int = icon,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    state: ButtonState = ButtonState.Cta,
    onClick: () -> Unit = {}
) {
    return when (state) {
        ButtonState.Disabled -> {
            OutlinedTextIconButton(modifier, leadingIcon = icon, colors = colors, interactionSource = interactionSource, enabled = false, progress = false) {}
        }
        ButtonState.Cta -> {
            OutlinedTextIconButton(modifier, leadingIcon = icon, colors = colors, interactionSource = interactionSource, enabled = true, progress = false, onClick = onClick)
        }
        ButtonState.Progress -> {
            // enabled keeps its default of true, so the outline uses the enabled color while the
            // spinner shows.
            OutlinedTextIconButton(modifier, leadingIcon = icon, colors = colors, interactionSource = interactionSource, progress = true) {}
        }
        ButtonState.Success -> {
            OutlinedTextIconButton(
                modifier,
                leadingIcon = successIcon,
                colors = colors,
                interactionSource = interactionSource,
                progress = false,
                enabledColor = ColorPalette.e
            ) {}
        }
    }
}

/**
 * Resolves textRes with stringResource and forwards every argument by position to the label
 * overload below, so this argument order must match that overload's parameter list.
 */
@Composable
fun OutlinedTextIconButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    @DrawableRes successIcon: Int = R.drawable.ic_check,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    state: ButtonState = ButtonState.Cta,
    onClick: () -> Unit = {}
) {
    return OutlinedTextIconButton(
        modifier,
        stringResource(textRes),
        leadingIcon,
        trailingIcon,
        successIcon,
        interactionSource,
        colors,
        state,
        onClick
    )
}


/**
 * The positional calls below bind to modifier, text, leadingIcon, trailingIcon, colors, enabled,
 * interactionSource and progress of the renderer. Only the renderer accepts ButtonColors in the
 * fifth position.
 */
@Composable
fun OutlinedTextIconButton(
    modifier: Modifier = Modifier,
    label: String,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    @DrawableRes successIcon: Int = R.drawable.ic_check,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    state: ButtonState = ButtonState.Cta,
    onClick: () -> Unit = {}
) {
    return when (state) {
        ButtonState.Disabled -> {
            OutlinedTextIconButton(
                modifier, label, leadingIcon, trailingIcon, colors, false, interactionSource, false
            ) { }
        }
        ButtonState.Cta -> {
            OutlinedTextIconButton(
                modifier, label, leadingIcon, trailingIcon, colors, true, interactionSource, false,
                onClick = onClick
            )
        }
        ButtonState.Progress -> {
            // Only leadingIcon is passed, so trailingIcon falls back to null while loading, and
            // the row is transparent in this state.
            OutlinedTextIconButton(
                modifier, label, leadingIcon, colors = colors, interactionSource = interactionSource, progress = true
            ) { }
        }
        ButtonState.Success -> {
            // successIcon is the fourth positional argument and lands in the renderer's
            // trailingIcon slot. The check appears after the label, the leading icon is kept and
            // the caller's trailing icon is not shown. enabled stays true, so ColorPalette.e
            // becomes the content color.
            OutlinedTextIconButton(
                modifier,
                label,
                leadingIcon,
                successIcon,
                colors = colors,
                interactionSource = interactionSource,
                progress = false, enabledColor = ColorPalette.e
            ) { }
        }
    }
}

/**
 * Shared renderer behind every overload above. onClick has no default and comes last, so callers
 * can pass it as a trailing lambda.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OutlinedTextIconButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    progress: Boolean = false,
    enabledColor: Color = ColorPalette.m,
    disabledColor: Color = ColorPalette.m.copy(alpha = 0.2f),
    onClick: () -> Unit
) {
    // Example: with enabled false and the default colors, the border, icons and text all use
    // ColorPalette.m at 20 percent alpha, and enabledColor is ignored.
    val contentColor = if (enabled) enabledColor else disabledColor

    // Allow the button to be smaller than the minimum touch target size
    return CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {
        // The fixed width and height from ABDimens are chained after the caller's modifier, so a
        // constraint the caller set earlier, such as fillMaxWidth in the full-width preview,
        // bounds them. The border keeps the default outlined width but is painted with
        // contentColor, not taken from colors.
        OutlinedButton(
            // Clicks are ignored while the progress indicator is shown
            onClick = { if (!progress) onClick() },
            modifier = modifier.size(ABDimens.p, ABDimens.l),
            enabled = enabled,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(ABDimens.a),
            border = BorderStroke(ButtonDefaults.outlinedBorder.width, SolidColor(contentColor)),
            contentPadding = PaddingValues(start = ABDimens.d, top = ABDimens.c, end = ABDimens.d, bottom = ABDimens.c),
            colors = colors
        ) {
            // Box centers the spinner over the row, so both occupy the same space.
            Box(contentAlignment = Alignment.Center) {
                // The content stays laid out but invisible while loading, so the button keeps its size
                Row(
                    modifier = Modifier.alpha(if (progress) 0f else 1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null, so screen readers get no label for either icon.
                    leadingIcon?.let { Icon(painter = painterResource(id = leadingIcon), contentDescription = null, tint = contentColor) }
                    text?.let {
                        // The label is shown uppercased, for example Button renders as BUTTON,
                        // with horizontal padding ABDimens.b separating it from the icons.
                        TextHeadline1Normal(Modifier.padding(horizontal = ABDimens.b), text.uppercase(), contentColor)
                    }
                    trailingIcon?.let { Icon(painter = painterResource(id = trailingIcon), contentDescription = null, tint = contentColor) }
                }
                if (progress) {
                    // The spinner always uses ColorPalette.m, regardless of enabledColor or
                    // disabledColor.
                    CircularProgressIndicator(
                        strokeWidth = 1.5.dp,
                        color = ColorPalette.m,
                        modifier = Modifier.size(ABDimens.f)
                    )
                }
            }
        }
    }
}

/**
 * Previews use the default Cta state inside LansafenTheme and have no click action.
 */
@Preview
@Composable
private fun OutlinedIconButtonPreview() {
    LansafenTheme {
        OutlinedIconButton(icon = R.drawable.ic_check)
    }
}

@Preview
@Composable
private fun RoundedCornerOutlinedButtonPreviewTextOnly() {
    LansafenTheme {
        // Text only, so the row holds just the uppercased label.
        OutlinedTextIconButton(label = "Button")
    }
}

@Preview
@Composable
private fun OutlinedTextIconButtonPreviewTextIconFullWidth() {
    LansafenTheme {
        // Both icon slots are set, so the row shows leading icon, label and trailing icon in that
        // order.
        OutlinedTextIconButton(
            modifier = Modifier.fillMaxWidth(),
            label = "Button",
            leadingIcon = R.drawable.ic_check,
            trailingIcon = R.drawable.ic_check
        )
    }
}

@Preview
@Composable
private fun OutlinedTextIconButtonPreviewWithText() {
    LansafenTheme {
        // A leading icon with a label and no trailing icon.
        OutlinedTextIconButton(
            label = "Button",
            leadingIcon = R.drawable.ic_check
        )
    }
}

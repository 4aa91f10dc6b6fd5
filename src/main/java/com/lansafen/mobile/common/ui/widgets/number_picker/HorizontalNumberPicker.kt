/*
 * Draws a horizontal stepper: a decrease button, the current number and an increase button inside
 * a bordered row. The value is owned by the caller. Each tap calls onValueChange with value minus
 * or plus one, and the number on screen changes only once the caller passes the new value back in.
 * A tap that changes the value also clears the local highlight flag, which switches the border
 * from white to the palette colour. PickerButton draws each side button, and one enabled flag
 * controls both its clicks and its icon tint.
 */
package com.lansafen.mobile.common.ui.widgets.number_picker

import com.lansafen.mobile.common.ui.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextHeadline1

@Composable
fun HorizontalNumberPicker(
    modifier: Modifier,
    minimum: Int,
    maximum: Int,
    value: Int = minimum,
    highlighted: Boolean = false,
    enabled: Boolean = true,
    onValueChange: (Int) -> Unit = {}
) {
    // The highlight is cleared as soon as the user changes the value
    val highlightedState = remember { mutableStateOf(highlighted) }
    // highlightedState is remembered without a key, so a later change to the highlighted argument
    // does not reset it. The white border lasts only until the first step, and the same border is
    // drawn around the row and the centre box.
    val color = if (highlightedState.value) Color.White else ColorPalette.pickerBorder
    val border = BorderStroke(1.dp, color)
    val shape = RoundedCornerShape(ABDimens.cornerRadius)

    Row(
        modifier = modifier
            .width(ABDimens.numberPickerWidth)
            .height(ABDimens.numberPickerHeight)
            .border(border, shape)
            .background(ColorPalette.pickerBackground, RectangleShape),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The handler is remembered with value, minimum, the callback and the state as keys. It is
        // rebuilt whenever value changes, so it always steps from the current number.
        PickerButton(iconRes = R.drawable.action_basket_less,
            modifier = Modifier.resourceTag(R.string.numberPickerDecreaseButton),
            onClick = remember(value, minimum, onValueChange, highlightedState) {
                {
                    // This guard repeats the enabled check. With minimum 1 and value 1 the button
                    // is disabled and a call does nothing, so no value below minimum is emitted.
                    if (value > minimum) {
                        onValueChange(value - 1)
                        highlightedState.value = false
                    }
                }
            },
            enabled = value > minimum && enabled)

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .border(border, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // The text colour follows only the enabled flag. Reaching a bound disables one button
            // but keeps the number in the primary colour.
            TextHeadline1(modifier = Modifier.resourceTag(R.string.numberPickerText),
                text = value.toString(),
                color = if (!enabled) ColorPalette.textDisabled else ColorPalette.textPrimary,
                textAlign = TextAlign.Center)
        }

        PickerButton(iconRes = R.drawable.action_basket_more,
            modifier = Modifier.resourceTag(R.string.numberPickerIncreaseButton),
            onClick = remember(value, maximum, onValueChange, highlightedState) {
                {
                    // This mirrors the decrease guard. With maximum 14, value 14 emits nothing,
                    // while value 13 emits 14 and clears the highlight.
                    if (value < maximum) {
                        onValueChange(value + 1)
                        highlightedState.value = false
                    }
                }
            },
            enabled = value < maximum && enabled)
    }
}

@Composable
fun PickerButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // The same enabled flag drives both the tint and clickable, so a greyed icon does not respond
    // to taps.
    val iconTint = if (enabled) ColorPalette.iconPrimary else ColorPalette.iconDisabled

    Box(modifier = modifier
        .wrapContentWidth()
        .fillMaxHeight()
        .clickable(enabled = enabled, onClick = onClick)
        .background(Color.LightGray, RectangleShape),
        contentAlignment = Alignment.CenterStart) {
        ResourceIcon(id = iconRes, modifier = Modifier.padding(ABDimens.iconPadding), tint = iconTint)
    }

}

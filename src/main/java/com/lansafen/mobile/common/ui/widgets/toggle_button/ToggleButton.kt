/*
 * Draws a labelled switch in a row and keeps its checked value in saved local state, seeded from
 * isChecked and reset when the caller passes a new isChecked. A tap on either the row or the
 * switch updates that state first and then passes the new value to onCheckedChange. The label
 * colour is worked out from enabled and the current state on each recomposition. The preview lays
 * out four instances in a column.
 */
package com.lansafen.mobile.common.ui.widgets.toggle_button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.extensions.noRippleClickable
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1

@Composable
fun ToggleButton(
    modifier: Modifier = Modifier,
    label: String,
    colors: SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = ColorPalette.accent,
        checkedTrackColor = ColorPalette.accentTrack,
        uncheckedThumbColor = ColorPalette.switchThumb,
        uncheckedTrackColor = ColorPalette.secondary
    ),
    checkedColor: Color = ColorPalette.secondary,
    uncheckedColor: Color = ColorPalette.accent,
    disabledColor: Color = ColorPalette.disabled,
    isChecked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // Re-initialised from isChecked whenever the caller changes it
    val state = rememberSaveable(isChecked) { mutableStateOf(isChecked) }
    // Disabled wins over checked: with enabled false and state true, the label uses disabledColor.
    // Only when enabled does the local state choose between checkedColor and uncheckedColor.
    val labelColor = when {
        !enabled -> disabledColor
        state.value -> checkedColor
        else -> uncheckedColor
    }
    // The whole row is clickable without a ripple, so tapping the label negates the local state
    // and reports the result; for example, false becomes true and onCheckedChange(true) runs. With
    // enabled false the row click is switched off.
    Row(
        modifier = modifier.noRippleClickable(
            onClick = {
                state.value = !state.value
                onCheckedChange(state.value)
            },
            enabled = enabled
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The switch's own callback sets the state to the value the switch reports rather than
        // negating it, then forwards that same value to the caller.
        Switch(
            checked = state.value,
            onCheckedChange = {
                state.value = it
                onCheckedChange(it)
            },
            enabled = enabled,
            colors = colors
        )
        TextBody1(
            modifier = Modifier.padding(start = ABDimens.spacing),
            text = label,
            color = labelColor
        )
    }
}

@Composable
@Preview
fun ToggleButtonPreview() {
    // Shows every combination of checked or unchecked with enabled or disabled.
    Column {
        ToggleButton(
            label = "label",
            isChecked = true,
            onCheckedChange = {}
        )
        ToggleButton(
            label = "label",
            isChecked = true,
            enabled = false,
            onCheckedChange = {}
        )
        ToggleButton(
            label = "label",
            isChecked = false,
            onCheckedChange = {}
        )
        ToggleButton(
            label = "label",
            isChecked = false,
            enabled = false,
            onCheckedChange = {}
        )
    }
}

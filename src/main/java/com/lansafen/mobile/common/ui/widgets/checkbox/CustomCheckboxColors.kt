/*
 * Maps a checkbox's enabled flag and toggle state to border, box and checkmark colors under the
 * Compose Material CheckboxColors contract. Each method first picks a target color from the
 * constructor colors, then wraps it in a State. Enabled colors and the checkmark go through a
 * short tween animation. Disabled colors are returned directly through rememberUpdatedState. The
 * class holds no mutable state of its own, and any animation progress lives in the composition.
 */
package com.lansafen.mobile.common.ui.widgets.checkbox

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

// CheckboxColors with custom colors; enabled states animate between colors.
internal class CustomCheckboxColors(
    val checkmarkColor: Color,
    val checkmarkOffColor: Color,
    val enabledBoxColor: Color,
    val enabledOffBoxColor: Color,
    val disabledBoxColor: Color,
    val disabledOffBoxColor: Color,
    val disabledIndeterminateBoxColor: Color,
    val enabledBorderColor: Color,
    val enabledOffBorderColor: Color,
    val disabledBorderColor: Color,
    val disabledIndeterminateBorderColor: Color
) : CheckboxColors {
    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        // While enabled, Indeterminate reuses the On colors, so only Off has its own enabled
        // border.
        val targetValue = if (enabled) {
            when (state) {
                ToggleableState.On -> enabledBorderColor
                ToggleableState.Off -> enabledOffBorderColor
                ToggleableState.Indeterminate -> enabledBorderColor
            }
        } else {
            // When disabled, On and Off share disabledBorderColor and only Indeterminate gets a
            // separate border.
            when (state) {
                ToggleableState.On -> disabledBorderColor
                ToggleableState.Off -> disabledBorderColor
                ToggleableState.Indeterminate -> disabledIndeterminateBorderColor
            }
        }

        // Duration depends on the state being entered: moving to Off takes 100 ms, and moving to
        // On or Indeterminate takes 50 ms.
        return if (enabled) {
            animateColorAsState(
                targetValue = targetValue,
                animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
                label = "borderColorAnimation"
            )
        } else {
            // Disabled colors switch at once with no animation, and the returned State always
            // holds the newest target.
            rememberUpdatedState(newValue = targetValue)
        }
    }

    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val targetValue = if (enabled) {
            when (state) {
                ToggleableState.On -> enabledBoxColor
                ToggleableState.Off -> enabledOffBoxColor
                ToggleableState.Indeterminate -> enabledBoxColor
            }
        } else {
            // Unlike the border, disabled On and Off boxes have separate colors.
            when (state) {
                ToggleableState.On -> disabledBoxColor
                ToggleableState.Off -> disabledOffBoxColor
                ToggleableState.Indeterminate -> disabledIndeterminateBoxColor
            }
        }

        return if (enabled) {
            animateColorAsState(
                targetValue = targetValue,
                animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
                label = "boxColorAnimation"
            )
        } else {
            rememberUpdatedState(newValue = targetValue)
        }
    }

    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> {
        // The checkmark ignores the enabled flag, so it animates in the disabled case too, and
        // Indeterminate uses the same checkmarkColor as On.
        val targetValue = if (state == ToggleableState.Off) checkmarkOffColor else checkmarkColor
        return animateColorAsState(
            targetValue = targetValue,
            animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50),
            label = "checkmarkColorAnimation"
        )
    }
}

/*
 * Renders an icon toggle button whose icon turns to one of two angles depending on the checked
 * flag, animating between them whenever that flag changes.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.IconToggleButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import com.lansafen.mobile.common.ui.extensions.ResourceIcon

@Composable
fun RotatingIconToggleButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    checked: Boolean,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    uncheckedAngle: Float = 0f,
    checkedAngle: Float = 180f,
    durationMillis: Int = 200,
    easing: Easing = FastOutSlowInEasing,
    onCheckedChange: (Boolean) -> Unit
) {
    // The target flips between the two angles when checked changes, and the animation starts from
    // the current angle. With the defaults, checking turns the icon from 0f to 180f over 200 ms.
    val angle by animateFloatAsState(
        targetValue = if (checked) checkedAngle else uncheckedAngle,
        animationSpec = tween(durationMillis, easing = easing),
        label = "angleAnimation"
    )

    // Checked state is not held here. The caller must pass the value from onCheckedChange back
    // into checked, or neither the button nor the rotation changes.
    IconToggleButton(
        modifier = modifier,
        checked = checked,
        onCheckedChange = onCheckedChange
    ) {
        // Only the icon's drawing is rotated; the button around it stays unrotated.
        ResourceIcon(
            id = iconRes,
            modifier = Modifier.rotate(angle),
            tint = tint
        )
    }
}

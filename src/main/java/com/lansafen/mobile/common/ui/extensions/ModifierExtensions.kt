/*
 * Compose Modifier helpers for conditional invisibility, keyboard padding that leaves out the
 * bottom bar, ripple-free clicks and rounded clipping with the theme radius.
 */
package com.lansafen.mobile.common.ui.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.theme.ABDimens
import kotlin.math.max

fun Modifier.alphaIf(hidden: Boolean) = this.alpha(if (hidden) 0f else 1f)

@OptIn(ExperimentalLayoutApi::class)
fun Modifier.imeWithoutBottomBarPadding(): Modifier = composed {
    // The extra height applies only while the keyboard shows; otherwise the layout step measures
    // and reports the child unchanged.
    val additionalPadding = if (WindowInsets.isImeVisible) ABDimens.bottomBarHeight else 0.dp
    // Measure taller by the bottom bar height and report the shortened size, so the IME padding skips the bottom bar
    val res = layout { measurable, constraints ->
        val placeable = measurable.measure(constraints.copy(maxHeight = constraints.maxHeight + additionalPadding.roundToPx()))
        val width = placeable.width
        // With maxHeight 800px and a 150px bar, the child may measure up to 950px and reports
        // 800px; max with 0 keeps a child shorter than the bar from giving a negative height.
        val height = max(placeable.height - additionalPadding.roundToPx(), 0)
        layout(width, height) {
            // The child is placed at the top, so the extra height hangs below the reported bounds.
            placeable.placeRelative(0, 0)
        }
    }
    res.imePadding()
}

/**
 * remember keeps one interaction source across recompositions, and a null indication removes the
 * ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit, enabled: Boolean): Modifier = then(
    composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClick = onClick
        )
    }
)

fun Modifier.roundedCorners(): Modifier =
    clip(CornerSize(ABDimens.cornerRadius).let { RoundedCornerShape(it, it, it, it) })

/*
 * Draws page dots for an InfinitePagerState, plus one extra dot that slides over the row to follow
 * the current page and its fractional offset. On each recomposition it reads the current page and
 * pageOffsetState, maps the page onto a dot index and clamps the fractional position to the dot
 * range. When the row is wider than the space available, an effect scrolls the row in step with
 * that position. The sliding dot's offset subtracts the same per-page scroll so that it stays over
 * its dot, and a bouncy spring animates its movement.
 */
package com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager

import com.google.accompanist.pager.ExperimentalPagerApi

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max

@Composable
@ExperimentalPagerApi
fun InfinitePagerIndicator(
    pagerState: InfinitePagerState,
    modifier: Modifier = Modifier,
    dotCount: Int = pagerState.pageCount,
    selectedColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    dotColor: Color = selectedColor.copy(alpha = ContentAlpha.disabled),
    dotHeight: Dp = 8.dp,
    selectedDotWidth: Dp = 8.dp,
    dotWidth: Dp = dotHeight,
    spacing: Dp = dotHeight,
    shape: Shape = CircleShape,
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // With zero dots nothing is drawn, and returning here keeps the modulo below from dividing
        // by zero.
        if (dotCount == 0) return@BoxWithConstraints

        val density = LocalDensity.current

        // Scroll distance of the dot row per page, in px
        val horizontalScrollOffset = with(density) {
            // Extra row width beyond maxWidth, spread across the page steps. With 5 dots,
            // dotWidth and spacing 8dp, selectedDotWidth 8dp and maxWidth 40dp, this is (64 + 8 -
            // 40) / 4 = 8dp per page. A row that already fits gives 0, so it never scrolls.
            max(
                (((dotWidth + spacing) * (dotCount - 1) +
                    selectedDotWidth - maxWidth) / (dotCount - 1))
                    .toPx(),
                0f
            )
        }

        val progress = pagerState.pageOffsetState.value
        // Maps the unbounded page number onto a dot. For example, page 7 with 5 dots gives dot 2.
        val currentPosition = pagerState.currentPage % dotCount

        // Zero counts as forward. Because of the clamp below, wrapping from the last dot to the
        // first does not slide past the ends: dot 4 with offset 0.3 and 5 dots gives 4.3, which is
        // clamped to 4.
        val direction = if (progress < 0f) -1f else 1f

        // Fractional page position, clamped to the range of dots
        val clampedImprecisionPosition =
            (abs(progress) * direction + currentPosition)
                .coerceIn(
                    0f,
                    (dotCount - 1).coerceAtLeast(0).toFloat(),
                )

        // Remembered across recompositions, so each run of the effect moves the same scroll
        // position.
        val scrollState = rememberScrollState()

        // Keyed on progress, so every change in offset cancels the previous run and scrolls again.
        LaunchedEffect(progress) {
            // Absolute target scroll. For example, 8px per page at position 2.5 gives 20px.
            val totalOffset = horizontalScrollOffset * clampedImprecisionPosition

            // scrollBy takes a delta, so the current value is subtracted to land on the absolute
            // target.
            scrollState.scrollBy((totalOffset.toInt() - scrollState.value).toFloat())
        }

        Row(
            modifier = Modifier.horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One box per dot. The dot at currentPosition is given height selectedDotWidth instead
            // of dotHeight.
            repeat(dotCount) { page ->
                if (page == currentPosition) {
                    Box(
                        modifier = Modifier
                            .width(dotWidth)
                            .height(selectedDotWidth)
                            .background(color = dotColor, shape = shape),
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .width(dotWidth)
                            .height(dotHeight)
                            .background(color = dotColor, shape = shape),
                    )
                }
            }
        }

        // Offset of the selected-dot indicator, in px
        val distanceOffset = with(density) {
            // Each step is one dot width plus the spacing, less the row's per-page scroll, because
            // this box sits outside the scrolled row. At density 1, with 8dp dots, 8dp spacing and
            // no scroll, position 2 gives 32px.
            clampedImprecisionPosition * (dotWidth.toPx() + spacing.roundToPx() - horizontalScrollOffset)
        }

        // The spring stops once it is within 1px on each axis.
        val animatedOffset = animateIntOffsetAsState(
            targetValue = IntOffset(
                x = distanceOffset.toInt(),
                y = 0
            ),
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                visibilityThreshold = IntOffset(x = 1, y = 1)
            ),
            label = "",
        )

        // Declared after the Row, so it is drawn on top of the dots.
        Box(
            modifier = Modifier
                .offset { animatedOffset.value }
                .width(dotWidth)
                .height(selectedDotWidth)
                .then(
                    if (dotCount > 0) {
                        Modifier.background(color = selectedColor, shape = shape)
                    } else {
                        Modifier
                    }
                )
        )
    }
}

/*
 * Renders a titled horizontal carousel: a LabelAndTargetRow header on top, then, when the list is
 * not empty, a LazyRow that draws each element through the caller's itemUI lambda. One remembered
 * list state is shared between the LazyRow and its snap fling behavior, so flings settle on item
 * positions. A faint radial gradient from ColorPalette.backgroundTint sits behind the row only
 * when it has two or more items.
 */
package com.lansafen.mobile.common.ui.widgets.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.widgets.targetlabel.LabelAndTargetRow
import kotlinx.collections.immutable.ImmutableList

/**
 * The header row is drawn even for an empty list; spacing sets the gap between items, while equal
 * start and end padding comes from ABDimens.
 */
@Composable
fun <T> Carousel(
    modifier: Modifier = Modifier,
    label: String?,
    items: ImmutableList<T>,
    subtitle: String?,
    spacing: Dp = 0.dp,
    onTargetClick: (() -> Unit)?,
    itemUI: @Composable (T) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        LabelAndTargetRow(
            modifier = Modifier,
            labelText = label,
            targetText = subtitle,
            onTargetClick = onTargetClick
        )

        // With zero items only the header remains, and no list state is remembered.
        if (items.isNotEmpty()) {
            // The same state goes to both LazyRow and rememberSnapFlingBehavior, so snapping
            // measures against the row's actual layout.
            val state = rememberLazyListState()

            // This local hides the modifier parameter, so the caller's modifier applies only to
            // the outer Column.
            var modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight()
            // Gradient backdrop only when more than one item is shown
            if (items.size > 1) {
                modifier =
                    modifier.background(Brush.radialGradient(listOf(ColorPalette.backgroundTint.copy(alpha = 0.07f), Color.Transparent)))
            }

            LazyRow(
                modifier = modifier,
                state = state,
                contentPadding = PaddingValues(start = ABDimens.horizontalPadding, end = ABDimens.horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
            ) {
                // No key is supplied, so items are tracked by their position in the list.
                items(items) {
                    itemUI(it)
                }
            }
        }
    }
}

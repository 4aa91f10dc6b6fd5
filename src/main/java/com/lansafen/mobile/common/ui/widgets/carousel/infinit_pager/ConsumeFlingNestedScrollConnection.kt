package com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Swallows leftover scroll and fling on the chosen axes so they do not reach ancestors.
 */
internal class ConsumeFlingNestedScrollConnection(
    private val consumeX: Boolean,
    private val consumeY: Boolean,
    private val pagerState: InfinitePagerState
) : NestedScrollConnection {

    /**
     * Only fling-driven leftovers are claimed. Drag leftovers return Offset.Zero and stay
     * available to others.
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ) = if (source == NestedScrollSource.Fling) {
        // We can consume all of the fling
        Offset(
            x = if (consumeX) available.x else 0f,
            y = if (consumeY) available.y else 0f
        )
    } else Offset.Zero

    /**
     * While the pager sits between pages, the velocity is left unconsumed.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // We only want to consume the fling if we're on an 'absolute' page, i.e. not between
        // pages
        return if (pagerState.pageOffsetState.value == 0f) {
            Velocity(
                x = if (consumeX) available.x else 0f,
                y = if (consumeY) available.y else 0f
            )
        } else Velocity.Zero
    }
}

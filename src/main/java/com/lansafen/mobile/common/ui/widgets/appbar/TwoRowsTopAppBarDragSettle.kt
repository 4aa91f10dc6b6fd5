/*
 * Finishes a drag by passing the scroll state and the behavior's fling and snap specs to
 * settleAppBar.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.material3.TopAppBarScrollBehavior

private class TwoRowsTopAppBarDragSettle(
    private val scrollBehavior: TopAppBarScrollBehavior
) {

    suspend operator fun invoke(delta: Float) {
        // The drag delta goes in as the velocity argument; invoke suspends, so it must run in a
        // coroutine.
        settleAppBar(
            state = scrollBehavior.state,
            velocity = delta,
            flingAnimationSpec = scrollBehavior.flingAnimationSpec,
            snapAnimationSpec = scrollBehavior.snapAnimationSpec
        )
    }
}

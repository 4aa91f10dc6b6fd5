/*
 * Moves the app bar by a drag delta, adding the delta straight to the scroll state's heightOffset.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.material3.TopAppBarScrollBehavior

private class TwoRowsTopAppBarDragModifier1(
    private val scrollBehavior: TopAppBarScrollBehavior
) {

    operator fun invoke(delta: Float) {
        // The material3 state setter clamps the sum between heightOffsetLimit and zero.
        scrollBehavior.state.heightOffset = scrollBehavior.state.heightOffset + delta
    }
}

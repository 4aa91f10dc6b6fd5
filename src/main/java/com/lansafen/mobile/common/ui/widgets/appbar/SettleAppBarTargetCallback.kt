/*
 * Copies each frame of a target animation straight into the TopAppBarState's height offset, with
 * no check or cancellation.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.TopAppBarState

private class SettleAppBarTargetCallback(
    private val state: TopAppBarState,
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    override fun invoke(animateTo: AnimationScope<Float, AnimationVector1D>) {
        state.heightOffset = animateTo.value
    }
}

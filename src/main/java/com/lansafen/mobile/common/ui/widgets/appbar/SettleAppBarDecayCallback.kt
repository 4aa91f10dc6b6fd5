/*
 * Feeds each frame of a decay animation into a TopAppBarState's height offset. It stops the
 * animation once the offset takes noticeably less movement than the frame supplied.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.TopAppBarState
import kotlin.jvm.internal.Ref
import kotlin.math.abs

private class SettleAppBarDecayCallback(
    private val lastValue: Ref.FloatRef,
    private val state: TopAppBarState,
    private val velocityRef: Ref.FloatRef,
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    override fun invoke(animateDecay: AnimationScope<Float, AnimationVector1D>) {
        // Movement since the previous frame; for example, value 40 after 30 gives delta 10.
        val delta = animateDecay.value - lastValue.element
        val initialHeightOffset = state.heightOffset
        state.heightOffset = state.heightOffset + delta
        val consumed = abs(initialHeightOffset - state.heightOffset)
        // Stores value and velocity in the shared refs so they can still be read after the
        // animation ends.
        lastValue.element = animateDecay.value
        velocityRef.element = animateDecay.velocity
        // For example, delta 10 with the offset moving 10 gives 0 and the animation runs on, while
        // moving only 3 gives 7 and cancels it.
        if (abs(delta - consumed) > 0.5f) {
            animateDecay.cancelAnimation()
        }
    }
}

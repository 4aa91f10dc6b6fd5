/*
 * Animates a scroll state to the offset currently held in a float state.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState

internal class ScrollToOffsetAnimation(
    private val scrollState: ScrollState,
    private val offsetState: MutableFloatState
) {

    suspend operator fun invoke() {
        // toInt truncates, so an offset of 120.7 scrolls to 120; the call suspends while the
        // default spring animation runs.
        scrollState.animateScrollTo(offsetState.floatValue.toInt(), SpringSpec())
    }

}

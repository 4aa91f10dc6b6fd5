/*
 * Animates a scroll state to the offset held in a float state, launched on the given scope so the
 * caller never suspends. The value is read at click time and truncated, so 240.9f scrolls to 240.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ProductDetailsScrollAction(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val topOffsetState: MutableFloatState
) : () -> Unit {
    override fun invoke() {
        scope.launch { scrollState.animateScrollTo(topOffsetState.floatValue.toInt()) }
    }
}

/*
 * Keeps the suspended locals of settleAppBar between resumptions: the bar state, a float offset
 * holder, an animation spec, the last result and a label.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

private class SettleAppBarContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var state: Any? = null
    var offsetRef: Ref.FloatRef? = null
    var animationSpec: AnimationSpec<Float>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the highest bit of label and keeps the other bits.
        label = label or (-2147483648)
        return settleAppBar(null, 0f, null, null, this)
    }
}

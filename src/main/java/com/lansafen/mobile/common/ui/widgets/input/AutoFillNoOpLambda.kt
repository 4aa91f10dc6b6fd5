/*
 * Shared String callback that ignores its argument, for places that need a value-change handler
 * but no reaction.
 */
package com.lansafen.mobile.common.ui.widgets.input

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("unused")
internal object AutoFillNoOpLambda : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        // no-op
    }
}

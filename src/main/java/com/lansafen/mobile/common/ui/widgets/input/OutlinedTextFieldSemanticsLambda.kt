/*
 * Shared semantics block that sets no property, leaving each SemanticsPropertyReceiver it receives
 * unchanged.
 */
package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("unused")
internal object OutlinedTextFieldSemanticsLambda : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // no-op
    }
}

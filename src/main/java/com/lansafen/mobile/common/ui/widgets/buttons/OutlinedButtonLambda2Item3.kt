package com.lansafen.mobile.common.ui.widgets.buttons

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// No-op click handler for a preview button.
internal object OutlinedButtonLambda2Item3 : Lambda<Unit>(0), Function0<Unit> {
    /**
     * As an object, the same instance is passed on every recomposition.
     */
    override fun invoke() {
    }
}

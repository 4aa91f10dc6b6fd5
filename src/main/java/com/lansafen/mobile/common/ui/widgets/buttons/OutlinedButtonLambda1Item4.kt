package com.lansafen.mobile.common.ui.widgets.buttons

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// No-op click handler for a preview button.
internal object OutlinedButtonLambda1Item4 : Lambda<Unit>(0), Function0<Unit> {
    /**
     * As an object, one shared instance serves every call; nothing is captured.
     */
    override fun invoke() {
    }
}

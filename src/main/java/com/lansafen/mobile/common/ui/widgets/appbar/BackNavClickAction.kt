package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.runtime.MutableLongState

internal class BackNavClickAction(
    private val onClick: () -> Unit,
    private val lastClickTime: MutableLongState,
) : Function0<Unit> {
    override fun invoke() {
        // Ignores clicks that come within one second of the last handled one
        if (System.currentTimeMillis() - lastClickTime.longValue > 1000) {
            // The time is stored before onClick runs, so a second click raised from inside onClick
            // is also dropped.
            lastClickTime.longValue = System.currentTimeMillis()
            onClick()
        }
    }
}

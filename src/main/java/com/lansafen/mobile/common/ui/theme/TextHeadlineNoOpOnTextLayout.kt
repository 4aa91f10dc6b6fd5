package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.TextLayoutResult

/**
 * Stateless callback that discards every layout result it receives.
 */
internal object TextHeadlineNoOpOnTextLayout : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {
        // No action needed for layout changes in this implementation.
    }
}

/*
 * Holds a stateless singleton callback, so every caller shares the same instance.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.TextLayoutResult

// Default no-op onTextLayout callback.
object TextSubtitle1BoldOnTextLayout : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
    }
}

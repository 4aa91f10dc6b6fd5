/*
 * Provides a shared do-nothing layout callback that discards the TextLayoutResult it receives.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.TextLayoutResult

private object TextOverlineOnTextLayout: (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) = Unit
}

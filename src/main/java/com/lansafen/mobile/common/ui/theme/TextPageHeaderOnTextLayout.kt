/*
 * Provides a single no-op callback for text layout results, ignoring each one passed.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.TextLayoutResult

private object TextPageHeaderOnTextLayout: (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) = Unit
}

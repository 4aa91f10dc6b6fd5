/*
 * Supplies a layout callback that ignores every TextLayoutResult and does nothing.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.TextLayoutResult

private object TextHeadline3OnTextLayout: (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) = Unit
}

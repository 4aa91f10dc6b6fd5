/*
 * Gives a single no-op layout listener whose invoke leaves the TextLayoutResult unused.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.TextLayoutResult

private object TextOverlinePlusSemiBoldOnTextLayout: (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) = Unit
}

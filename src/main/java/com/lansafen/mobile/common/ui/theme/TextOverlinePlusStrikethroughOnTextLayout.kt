/*
 * Exposes a reusable layout callback that takes a TextLayoutResult and ignores it completely.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.TextLayoutResult

private object TextOverlinePlusStrikethroughOnTextLayout: (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) = Unit
}

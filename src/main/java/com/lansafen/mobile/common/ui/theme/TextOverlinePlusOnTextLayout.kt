/*
 * Offers one shared callback object that accepts a TextLayoutResult and ignores it.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.TextLayoutResult

private object TextOverlinePlusOnTextLayout: (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) = Unit
}

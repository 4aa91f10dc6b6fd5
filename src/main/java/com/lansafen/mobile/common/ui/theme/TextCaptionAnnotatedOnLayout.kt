/*
 * Holds a file-private callback that accepts a TextLayoutResult and does nothing.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.text.TextLayoutResult

private val TextCaptionAnnotatedOnLayout = { _: TextLayoutResult ->
    // No-op
}

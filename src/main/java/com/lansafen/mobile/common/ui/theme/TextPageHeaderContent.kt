package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult

private class TextPageHeaderContent(
    private val modifier: Modifier,
    private val text: String,
    private val color: Long,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val textAlign: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit
) {
    /**
     * Positional call: maxLines, overflow and textAlign are all Int, so their order must match
     * TextPageHeader exactly.
     */
    @Composable
    operator fun invoke() = TextPageHeader(modifier, text, color, maxLines, softWrap, overflow, textAlign, onTextLayout)
}

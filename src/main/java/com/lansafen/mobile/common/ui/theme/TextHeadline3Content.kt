package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult

private class TextHeadline3Content(
    private val modifier: Modifier,
    private val text: String,
    private val color: Long,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit
) {
    /**
     * Arguments go by position, so the order must match TextHeadline3; maxLines and overflow are
     * both Int and would swap unnoticed.
     */
    @Composable
    operator fun invoke() = TextHeadline3(modifier, text, color, maxLines, softWrap, overflow, onTextLayout)
}

/*
 * Holds a fixed set of text arguments and replays them into TextHeadline3 each time the holder is
 * invoked from a composable.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult

private class TextHeadline3Content(
    private val modifier: Modifier,
    private val text: String,
    private val color: Color,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: TextOverflow,
    private val onTextLayout: (TextLayoutResult) -> Unit
) {
    /**
     * Arguments go by position, so their order here must track the parameter order of
     * TextHeadline3.
     */
    @Composable
    operator fun invoke() = TextHeadline3(modifier, text, color, maxLines, softWrap, overflow, onTextLayout)
}

/*
 * Replays a captured TextHeadline1SemiBold call. The constructor fixes the text, color, fontStyle,
 * wrapping options and layout callback, and invoke passes them on unchanged. It has the same
 * fields as TextHeadline1NormalContent and differs only in the function it calls.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle

/** Recompõe [TextHeadline1SemiBold] com os parâmetros capturados. */
internal class TextHeadline1SemiBoldContent(
    private val modifier: Modifier = Modifier,
    private val text: String,
    private val color: Color,
    private val fontStyle: FontStyle,
    private val softWrap: Boolean = true,
    private val maxLines: Int = Int.MAX_VALUE,
    /** Callback que recebe o resultado do layout de texto. */
    private val onTextLayout: (TextLayoutResult) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // fontStyle has no default, so every caller must choose one explicitly.
        TextHeadline1SemiBold(
            text = text,
            color = color,
            fontStyle = fontStyle,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            modifier = modifier,
        )
    }
}

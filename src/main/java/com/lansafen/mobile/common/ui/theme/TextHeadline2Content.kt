/*
 * Keeps the arguments for TextHeadline2 and forwards them on invoke, so the call can be stored and
 * rendered later. Compared with TextHeadline1NormalContent it adds an optional textAlign, which
 * stays null unless the caller sets it.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign

/** Recompõe [TextHeadline2] com os parâmetros capturados. */
internal class TextHeadline2Content(
    private val modifier: Modifier = Modifier,
    private val text: String,
    private val color: Color,
    private val fontStyle: FontStyle,
    private val softWrap: Boolean = true,
    private val maxLines: Int = Int.MAX_VALUE,
    private val textAlign: TextAlign? = null,
    /** Callback que recebe o resultado do layout de texto. */
    private val onTextLayout: (TextLayoutResult) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each invocation reads the same captured fields, so repeated calls pass identical
        // arguments.
        TextHeadline2(
            text = text,
            color = color,
            fontStyle = fontStyle,
            softWrap = softWrap,
            maxLines = maxLines,
            textAlign = textAlign,
            onTextLayout = onTextLayout,
            modifier = modifier,
        )
    }
}

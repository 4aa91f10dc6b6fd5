/*
 * Stores the arguments for TextHeadline1 and forwards them when invoked, so a headline call can be
 * built in one place and rendered elsewhere. Unlike the Normal and SemiBold holders, it also
 * carries fontSize, fontWeight and textAlign, and all three are optional.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Recompõe [TextHeadline1] com os parâmetros capturados.
 */
internal class TextHeadline1Content(
    private val modifier: Modifier = Modifier,
    private val text: String,
    private val color: Color,
    private val fontSize: TextUnit = TextUnit.Unspecified,
    private val fontWeight: FontWeight? = null,
    private val fontStyle: FontStyle,
    private val softWrap: Boolean = true,
    private val maxLines: Int = Int.MAX_VALUE,
    private val textAlign: TextAlign? = null,
    /** Callback que recebe o resultado do layout de texto. */
    private val onTextLayout: (TextLayoutResult) -> Unit,
) {
    /**
     * Omitted options reach TextHeadline1 with these values: fontSize is TextUnit.Unspecified,
     * fontWeight and textAlign are null, softWrap is true and maxLines is Int.MAX_VALUE.
     */
    @Composable
    operator fun invoke() {
        // Passing by name keeps each captured field bound to the matching parameter, whatever
        // order the fields are declared in.
        TextHeadline1(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            softWrap = softWrap,
            maxLines = maxLines,
            textAlign = textAlign,
            onTextLayout = onTextLayout,
            modifier = modifier,
        )
    }
}

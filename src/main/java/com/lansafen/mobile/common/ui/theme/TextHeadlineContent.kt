/*
 * Captures a wider argument list than the other Content classes beside it, including weight,
 * spacing, line height, decoration, overflow and text motion, and forwards it to TextHeadline when
 * invoked. Construction fixes every value in private read-only fields, so each invocation, which
 * must run from composable code, makes the same call.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Recompõe [TextHeadline] com os parâmetros capturados. */
internal class TextHeadlineContent(
    private val modifier: Modifier = Modifier,
    private val text: String,
    private val color: Color,
    private val fontWeight: FontWeight,
    private val letterSpacing: TextUnit = TextUnit.Unspecified,
    private val lineHeight: Float,
    private val fontStyle: FontStyle,
    private val textDecoration: TextDecoration? = null,
    private val overflow: TextOverflow = TextOverflow.Clip,
    private val softWrap: Boolean = true,
    private val maxLines: Int = Int.MAX_VALUE,
    private val textAlign: TextAlign? = null,
    /** Callback que recebe o resultado do layout de texto. */
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val textMotion: TextMotion? = null,
) {
    /**
     * lineHeight is a plain Float with no default, unlike letterSpacing, which is a TextUnit
     * defaulting to Unspecified. fontWeight is likewise required and non-null in this holder.
     */
    @Composable
    operator fun invoke() {
        // Omitted options are forwarded with these values: overflow is TextOverflow.Clip, softWrap
        // is true, maxLines is Int.MAX_VALUE, and textDecoration, textAlign and textMotion are
        // null.
        TextHeadline(
            text = text,
            color = color,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            textAlign = textAlign,
            softWrap = softWrap,
            maxLines = maxLines,
            overflow = overflow,
            onTextLayout = onTextLayout,
            modifier = modifier,
            textMotion = textMotion,
        )
    }
}

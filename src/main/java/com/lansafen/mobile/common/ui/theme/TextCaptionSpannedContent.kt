/*
 * Bundles the arguments for TextCaptionSpanned, including a SpanClickListener and line-limiting
 * options, and replays them when the instance is invoked. Every field is private and read-only, so
 * each invocation forwards the same text and listener, and swapping either one requires a new
 * instance.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener

/** Recompõe [TextCaptionSpanned] com os parâmetros capturados. */
internal class TextCaptionSpannedContent(
    private val modifier: Modifier = Modifier,
    private val text: AnnotatedString,
    private val color: Color,
    private val overflow: TextOverflow,
    private val fontStyle: FontStyle,
    private val fontFamily: FontFamily? = null,
    private val fontWeight: FontWeight? = null,
    private val textAlign: TextAlign,
    private val softWrap: Boolean = true,
    private val maxLines: Int = Int.MAX_VALUE,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val spanClickListener: SpanClickListener,
) {
    /**
     * Defaults for omitted arguments pass through unchanged: softWrap is true, maxLines is
     * Int.MAX_VALUE, and fontFamily and fontWeight are null. Any handling of those nulls is left
     * to TextCaptionSpanned.
     */
    @Composable
    operator fun invoke() {
        // spanClickListener is forwarded exactly as given. When layout results are ignored,
        // TextCaptionSpannedNoOpOnTextLayout can be supplied as onTextLayout.
        TextCaptionSpanned(
            text = text,
            modifier = modifier,
            color = color,
            overflow = overflow,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            textAlign = textAlign,
            softWrap = softWrap,
            spanClickListener = spanClickListener,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
        )
    }
}

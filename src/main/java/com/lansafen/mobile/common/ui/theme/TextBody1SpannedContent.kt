/*
 * Captures the arguments for TextBody1Spanned, including a SpanClickListener, in a read-only
 * object that implements `@Composable () -> Unit`. Invoking the object passes every field by name
 * into a single TextBody1Spanned call. The stored listener and layout callback therefore reach
 * that composable unchanged.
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
import androidx.compose.ui.text.style.TextOverflow
import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener

/**
 * Of the holders in this package, only this one carries fontFamily and a SpanClickListener. All
 * twelve values must be given, since none has a default.
 */
class TextBody1SpannedContent(
    val modifier: Modifier,
    val annotatedText: AnnotatedString,
    val color: Color,
    val maxLines: Int,
    val minLines: Int,
    val fontFamily: FontFamily,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val spanClickListener: SpanClickListener,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextBody1Spanned(
            modifier = modifier,
            annotatedText = annotatedText,
            color = color,
            maxLines = maxLines,
            minLines = minLines,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            softWrap = softWrap,
            overflow = overflow,
            onTextLayout = onTextLayout,
            spanClickListener = spanClickListener,
        )
    }
}

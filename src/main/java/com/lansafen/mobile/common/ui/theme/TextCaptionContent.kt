/*
 * Defines two holders for TextCaption calls. One is for String text and implements `@Composable ()
 * -> Unit`. The other is internal, takes AnnotatedString text and exposes only an operator invoke.
 * Both keep their arguments in fields set once in the constructor and, when invoked inside a
 * composition, forward them by name in a single TextCaption call. The annotated holder has
 * defaults for modifier, weight, decoration, wrapping, line limit and letter spacing, so callers
 * give only text, colour, style, alignment and the layout callback.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * All twelve parameters are required, and textAlign may be null. letterSpacing is a TextUnit here,
 * whereas the StyledText holders take it as a Float.
 */
class TextCaptionContent(
    val modifier: Modifier,
    val text: String,
    val color: Color,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val textDecoration: TextDecoration,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val letterSpacing: TextUnit,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val textAlign: TextAlign?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextCaption(
            modifier = modifier,
            text = text,
            color = color,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            letterSpacing = letterSpacing,
            onTextLayout = onTextLayout,
            textAlign = textAlign,
        )
    }
}

/** Recompõe [TextCaption] (variante AnnotatedString) com os parâmetros capturados. */
internal class TextCaptionAnnotatedContent(
    private val modifier: Modifier = Modifier,
    private val text: AnnotatedString,
    private val color: Color,
    private val fontWeight: FontWeight? = null,
    private val fontStyle: FontStyle,
    private val textDecoration: TextDecoration? = null,
    private val textAlign: TextAlign,
    private val softWrap: Boolean = true,
    private val maxLines: Int = Int.MAX_VALUE,
    private val letterSpacing: TextUnit = TextUnit.Unspecified,
    /** Callback que recebe o resultado do layout de texto. */
    private val onTextLayout: (TextLayoutResult) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // No overflow is passed, so TextCaption uses its own default for it, and textAlign is
        // non-null here. The default maxLines of Int.MAX_VALUE sets no practical line limit.
        TextCaption(
            text = text,
            modifier = modifier,
            color = color,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            textAlign = textAlign,
            softWrap = softWrap,
            onTextLayout = onTextLayout,
            maxLines = maxLines,
            letterSpacing = letterSpacing,
        )
    }
}

/*
 * Captures the arguments of the plain-String StyledText call in read-only fields of an object that
 * doubles as a `@Composable () -> Unit`, so the text can be handed around as slot content and
 * drawn later. Invoking it forwards every field by name to StyledText in a single call.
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

/**
 * Unlike the annotated holder, this one carries a nullable textAlign, and textMotion in place of
 * minLines. Every value is required because the constructor declares no defaults.
 */
class StyledTextContent(
    val modifier: Modifier,
    val text: String,
    val color: Color,
    val fontSize: TextUnit,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val textDecoration: TextDecoration,
    val letterSpacing: Float,
    val wordSpacing: Float,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val textAlign: TextAlign?,
    val lineHeight: TextUnit,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val textMotion: TextMotion,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null textAlign is passed through as is, leaving the alignment to StyledText.
        StyledText(
            modifier = modifier,
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            letterSpacing = letterSpacing,
            wordSpacing = wordSpacing,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            textAlign = textAlign,
            lineHeight = lineHeight,
            onTextLayout = onTextLayout,
            textMotion = textMotion,
        )
    }
}

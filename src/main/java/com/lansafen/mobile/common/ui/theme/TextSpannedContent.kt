/*
 * Holds styled AnnotatedString content plus font, line height, alignment, overflow and wrapping
 * settings, a layout callback and a span click listener, and passes all fourteen to TextSpanned
 * when invoked from a composable.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener

/**
 * The fields form an immutable snapshot, so rendering different text or settings needs a new
 * holder.
 */
private class TextSpannedContent(
    private val modifier: Modifier,
    private val text: AnnotatedString,
    private val color: Color,
    private val fontSize: TextUnit,
    private val lineHeight: TextUnit,
    private val fontWeight: FontWeight,
    private val fontStyle: FontStyle,
    private val fontFamily: FontFamily,
    private val textAlign: TextAlign,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val listener: SpanClickListener
) {
    /**
     * The order is positional and differs from TextOverlinePlusSpannedContent, where fontStyle and
     * fontFamily come before fontWeight.
     */
    @Composable
    operator fun invoke() = TextSpanned(modifier, text, color, fontSize, lineHeight, fontWeight, fontStyle, fontFamily, textAlign, overflow, softWrap, maxLines, onTextLayout, listener)
}

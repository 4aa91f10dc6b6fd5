/*
 * Keeps an AnnotatedString together with its styling, a layout callback and a SpanClickListener,
 * and replays them into TextOverlinePlusSpanned when invoked within a composable.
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener

import androidx.compose.ui.text.TextLayoutResult

/**
 * Unlike the plain variants, this holder takes styled text, explicit size, family and alignment,
 * and a listener for span clicks; it has no overflow setting.
 */
private class TextOverlinePlusSpannedContent(
    private val modifier: Modifier,
    private val text: AnnotatedString,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontStyle: FontStyle,
    private val fontFamily: FontFamily,
    private val fontWeight: FontWeight,
    private val textAlign: TextAlign,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val listener: SpanClickListener
) {
    /**
     * Here softWrap precedes maxLines and onTextLayout precedes listener, mirroring the positional
     * parameters of TextOverlinePlusSpanned.
     */
    @Composable
    operator fun invoke() = TextOverlinePlusSpanned(modifier, text, color, fontSize, fontStyle, fontFamily, fontWeight, textAlign, softWrap, maxLines, onTextLayout, listener)
}

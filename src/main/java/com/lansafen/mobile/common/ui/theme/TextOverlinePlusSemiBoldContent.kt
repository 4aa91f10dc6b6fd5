/*
 * Stores text, colour, font and line settings and hands them to TextOverlinePlusSemiBold whenever
 * the holder is called from a composable context.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The fontWeight field is forwarded as given; nothing here forces a particular weight.
 */
private class TextOverlinePlusSemiBoldContent(
    private val modifier: Modifier,
    private val text: String,
    private val color: Color,
    private val fontWeight: FontWeight,
    private val fontStyle: FontStyle,
    private val textDecoration: TextDecoration,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: TextOverflow,
    private val onTextLayout: (TextLayoutResult) -> Unit
) {
    /**
     * The call is positional, so the field order must match TextOverlinePlusSemiBold's parameters
     * one for one.
     */
    @Composable
    operator fun invoke() = TextOverlinePlusSemiBold(modifier, text, color, fontWeight, fontStyle, textDecoration, maxLines, softWrap, overflow, onTextLayout)
}

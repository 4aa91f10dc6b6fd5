/*
 * Bundles the ten arguments of TextOverlinePlus so a composable can later render that text by
 * invoking the holder with no parameters.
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
 * All fields are read-only and private, so the values passed at construction are exactly what each
 * invoke forwards.
 */
private class TextOverlinePlusContent(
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
     * Arguments are positional; reordering fields or parameters must keep both lists aligned.
     */
    @Composable
    operator fun invoke() = TextOverlinePlus(modifier, text, color, fontWeight, fontStyle, textDecoration, maxLines, softWrap, overflow, onTextLayout)
}

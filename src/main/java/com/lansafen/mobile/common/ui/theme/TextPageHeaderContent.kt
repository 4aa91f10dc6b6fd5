/*
 * Bundles header text settings, including alignment, and forwards them to TextPageHeader when the
 * holder is invoked in composition.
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

/**
 * Fields are private vals, fixed at construction.
 */
private class TextPageHeaderContent(
    private val modifier: Modifier,
    private val text: String,
    private val color: Color,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: TextOverflow,
    private val textAlign: TextAlign,
    private val onTextLayout: (TextLayoutResult) -> Unit
) {
    /**
     * textAlign sits after overflow and before onTextLayout here, matching the positional order of
     * TextPageHeader.
     */
    @Composable
    operator fun invoke() = TextPageHeader(modifier, text, color, maxLines, softWrap, overflow, textAlign, onTextLayout)
}

package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult

/** Recompõe [TextCaptionStrikethrough] com os parâmetros capturados. */
internal class TextCaptionStrikethroughContent(
    private val modifier: Modifier = Modifier,
    private val text: String,
    private val color: Color,
    /** Callback que recebe o resultado do layout de texto. */
    private val onTextLayout: (TextLayoutResult) -> Unit,
) {
    /**
     * Call this only from a composable scope. Styling beyond color is left to
     * TextCaptionStrikethrough.
     */
    @Composable
    operator fun invoke() {
        // Only text, color, onTextLayout and modifier are forwarded.
        TextCaptionStrikethrough(
            text = text,
            color = color,
            onTextLayout = onTextLayout,
            modifier = modifier,
        )
    }
}

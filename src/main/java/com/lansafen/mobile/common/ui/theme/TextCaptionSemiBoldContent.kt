/*
 * Holds the arguments for the String overload of TextCaptionSemiBold and replays them through
 * invoke, the String counterpart of TextCaptionSemiBoldAnnotatedContent. The values are fixed at
 * construction, so a changed caption needs a new instance.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * Recompõe [TextCaptionSemiBold] (variante String) com os parâmetros capturados.
 */
internal class TextCaptionSemiBoldContent(
    private val modifier: Modifier = Modifier,
    private val text: String,
    private val color: Color,
    private val textDecoration: TextDecoration? = null,
    private val letterSpacing: TextUnit = TextUnit.Unspecified,
    private val fontStyle: FontStyle,
    private val textAlign: TextAlign,
    /** Callback que recebe o resultado do layout de texto. */
    private val onTextLayout: (TextLayoutResult) -> Unit,
) {
    /**
     * Must be called from composable code. Constructor arguments that were left out arrive here as
     * their defaults, for example textDecoration as null and letterSpacing as
     * TextUnit.Unspecified.
     */
    @Composable
    operator fun invoke() {
        TextCaptionSemiBold(
            text = text,
            color = color,
            modifier = modifier,
            textAlign = textAlign,
            textDecoration = textDecoration,
            fontStyle = fontStyle,
            letterSpacing = letterSpacing,
            onTextLayout = onTextLayout,
        )
    }
}

/*
 * Captures the arguments for the AnnotatedString overload of TextCaptionSemiBold in private
 * read-only fields and replays them when the instance is invoked. Because the fields never change,
 * showing different text or styling means building a new instance. When layout results are not
 * needed, TextCaptionSemiBoldAnnotatedNoOpOnTextLayout can be passed as onTextLayout.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * Recompõe [TextCaptionSemiBold] (variante AnnotatedString) com os parâmetros capturados.
 */
internal class TextCaptionSemiBoldAnnotatedContent(
    private val modifier: Modifier = Modifier,
    private val text: AnnotatedString,
    private val color: Color,
    private val textDecoration: TextDecoration? = null,
    private val letterSpacing: TextUnit = TextUnit.Unspecified,
    private val fontStyle: FontStyle,
    private val textAlign: TextAlign,
    /** Callback que recebe o resultado do layout de texto. */
    private val onTextLayout: (TextLayoutResult) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each field is passed by name, so the constructor's parameter order can differ from the
        // callee's without mixing up values.
        TextCaptionSemiBold(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            textDecoration = textDecoration,
            fontStyle = fontStyle,
            letterSpacing = letterSpacing,
            onTextLayout = onTextLayout,
        )
    }
}

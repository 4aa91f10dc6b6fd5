/*
 * Keeps modifier, text, colour and layout callback for TextBody1Italic and replays that call when
 * invoked as a `@Composable () -> Unit`; all other styling comes from TextBody1Italic itself.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult

class TextBody1ItalicContent(
    val modifier: Modifier,
    val text: String,
    val color: Color,
    val onTextLayout: (TextLayoutResult) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextBody1Italic(
            modifier = modifier,
            text = text,
            color = color,
            onTextLayout = onTextLayout,
        )
    }
}

/*
 * Wraps the annotatedText form of TextBody1 as an object implementing `@Composable () -> Unit`.
 * Each argument stays in a read-only field until the object is invoked, then all are passed
 * through by name.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Carries only colour, decoration, line limits, wrapping, overflow and the layout callback.
 * TextBody1 parameters not passed here take the values TextBody1 declares for them.
 */
class TextBody1AnnotatedContent(
    val modifier: Modifier,
    val annotatedText: AnnotatedString,
    val color: Color,
    val textDecoration: TextDecoration,
    val maxLines: Int,
    val minLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val onTextLayout: (TextLayoutResult) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextBody1(
            modifier = modifier,
            annotatedText = annotatedText,
            color = color,
            textDecoration = textDecoration,
            maxLines = maxLines,
            minLines = minLines,
            softWrap = softWrap,
            overflow = overflow,
            onTextLayout = onTextLayout,
        )
    }
}

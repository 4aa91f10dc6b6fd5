/*
 * Turns a TextBody call on annotated text into a value. The constructor records each argument in a
 * read-only field. Invoking the object, which implements `@Composable () -> Unit`, passes them all
 * by name to TextBody.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Compared with TextBody1AnnotatedContent, this adds fontWeight and fontStyle. Every parameter is
 * required. minLines travels alongside maxLines with no check here that it is the smaller of the
 * two.
 */
class TextBodyAnnotatedContent(
    val modifier: Modifier,
    val annotatedText: AnnotatedString,
    val color: Color,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val textDecoration: TextDecoration,
    val maxLines: Int,
    val minLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val onTextLayout: (TextLayoutResult) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextBody(
            modifier = modifier,
            annotatedText = annotatedText,
            color = color,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            maxLines = maxLines,
            minLines = minLines,
            softWrap = softWrap,
            overflow = overflow,
            onTextLayout = onTextLayout,
        )
    }
}

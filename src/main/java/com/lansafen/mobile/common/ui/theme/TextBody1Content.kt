/*
 * Stores the arguments for the String form of TextBody1 in read-only fields of a `@Composable ()
 * -> Unit` object, so the call can be kept as content and made later with the same values.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * textAlign is nullable and is forwarded unchanged. Unlike the annotated holder, there is no
 * minLines field.
 */
class TextBody1Content(
    val modifier: Modifier,
    val text: String,
    val color: Color,
    val textDecoration: TextDecoration,
    val textAlign: TextAlign?,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val onTextLayout: (TextLayoutResult) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextBody1(
            modifier = modifier,
            text = text,
            color = color,
            textDecoration = textDecoration,
            textAlign = textAlign,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            onTextLayout = onTextLayout,
        )
    }
}

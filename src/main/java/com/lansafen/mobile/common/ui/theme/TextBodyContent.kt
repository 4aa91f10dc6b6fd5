/*
 * Holds the arguments of the String form of TextBody in read-only fields of an object implementing
 * `@Composable () -> Unit`. Invoking it issues one TextBody call with those values, passed by
 * name.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Takes a nullable textAlign but no minLines, matching the parameters used in the call below. A
 * null alignment is forwarded unchanged for TextBody to handle.
 */
class TextBodyContent(
    val modifier: Modifier,
    val text: String,
    val color: Color,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val textDecoration: TextDecoration,
    val textAlign: TextAlign?,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val onTextLayout: (TextLayoutResult) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextBody(
            modifier = modifier,
            text = text,
            color = color,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            textAlign = textAlign,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            onTextLayout = onTextLayout,
        )
    }
}

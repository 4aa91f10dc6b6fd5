/*
 * Packages every argument of the StyledText call that takes annotatedText into read-only fields of
 * an object that is itself a `@Composable () -> Unit`. The call can then be stored or passed as
 * slot content and made later; invoking the object forwards each field unchanged, by name, to
 * StyledText.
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
import androidx.compose.ui.unit.TextUnit

class StyledTextAnnotatedContent(
    val modifier: Modifier,
    val annotatedText: AnnotatedString,
    val color: Color,
    val fontSize: TextUnit,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val textDecoration: TextDecoration,
    val letterSpacing: Float,
    val wordSpacing: Float,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val minLines: Int,
    val lineHeight: TextUnit,
    val onTextLayout: (TextLayoutResult) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by name, so field order need not match StyledText's parameters;
        // minLines and lineHeight go through as given, with no check here against maxLines.
        StyledText(
            modifier = modifier,
            annotatedText = annotatedText,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            textDecoration = textDecoration,
            letterSpacing = letterSpacing,
            wordSpacing = wordSpacing,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            minLines = minLines,
            lineHeight = lineHeight,
            onTextLayout = onTextLayout,
        )
    }
}

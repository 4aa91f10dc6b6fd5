package com.lansafen.mobile.common.ui.annotated_string

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource

/** Tag of a span that opens a LocalisedWebResource; its item is the constant's name. */
const val WEB_PAGE_TAG = "WEB_PAGE"

/** Tag of a span that reports its own text to SpanClickListener.onClickableSpan. */
const val CLICKABLE_TAG = "CLICKABLE"

/** A part of a text to style, and optionally to tag for clicks. */
data class TextSpan(
    val text: String,
    val style: SpanStyle,
    val tag: String? = null,
    val item: String = text,
)

/**
 * Builds [text] with each span's style (and tag) on the first place where the span's text occurs;
 * a span whose text does not occur is ignored.
 */
fun annotatedString(text: String, vararg spans: TextSpan): AnnotatedString =
    AnnotatedString.Builder(text).apply {
        spans.forEach { span ->
            val start = text.indexOf(span.text)
            if (start >= 0 && span.text.isNotEmpty()) {
                val end = start + span.text.length
                addStyle(span.style, start, end)
                span.tag?.let { addStringAnnotation(it, span.item, start, end) }
            }
        }
    }.toAnnotatedString()

/** A styled part of a text, with no click. */
fun styledSpan(
    text: String,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
): TextSpan = TextSpan(text, SpanStyle(color = color, fontWeight = fontWeight))

/** A part of a text that reports taps as onClickableSpan(text). */
fun clickableSpan(
    text: String,
    color: Color = ColorPalette.linkText,
    textDecoration: TextDecoration? = TextDecoration.Underline,
): TextSpan = TextSpan(text, SpanStyle(color = color, textDecoration = textDecoration), CLICKABLE_TAG)

/** A part of a text that reports taps as onWebPageSpan([page]). */
fun webPageSpan(
    text: String,
    page: LocalisedWebResource,
    color: Color = ColorPalette.linkText,
    textDecoration: TextDecoration? = TextDecoration.Underline,
): TextSpan = TextSpan(text, SpanStyle(color = color, textDecoration = textDecoration), WEB_PAGE_TAG, page.name)

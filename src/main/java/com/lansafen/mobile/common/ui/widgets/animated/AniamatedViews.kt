/*
 * Fade helpers: a wrapper fades content in and out, and a caption uses it so that it shows only
 * while its text is non-empty and fades away when the text becomes null or empty.
 */
package com.lansafen.mobile.common.ui.widgets.animated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption

/**
 * Only the exit fade uses durationMillis; the enter fade starts from alpha and runs with the
 * default animation spec.
 */
@Composable
fun AnimatedVisibility(
    visible: Boolean = true,
    alpha: Float = 0.4f,
    durationMillis: Int = 300,
    content: @Composable () -> Unit,
) = AnimatedVisibility(
    visible = visible,
    enter = fadeIn(initialAlpha = alpha),
    exit = fadeOut(animationSpec = tween(durationMillis)),
    content = { content() }
)

@Composable
fun FadingTextCaption(
    modifier: Modifier,
    text: String?,
    color: Color = ColorPalette.n,
    fontWeight: FontWeight = FontWeight.Normal,
    maxLines: Int = 0,
    textDecoration: TextDecoration = TextDecoration.None,
    alpha: Float = 0.4f,
    durationMillis: Int = 300,

    ) = AnimatedVisibility(
    visible = !text.isNullOrEmpty(),
    alpha,
    durationMillis,
) {

    // The empty-string fallback lets the caption still compose while it fades out after text turns
    // null; a negative maxLines such as -1 also becomes Int.MAX_VALUE.
    TextCaption(
        modifier = modifier,
        text = text ?: "",
        color = color,
        fontWeight = fontWeight,
        // 0 means no line limit
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        textDecoration = textDecoration
    )
}

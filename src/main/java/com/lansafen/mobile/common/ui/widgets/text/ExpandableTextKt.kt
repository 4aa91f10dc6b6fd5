/*
 * Shows body text clamped to maxLines with an ellipsis, plus a tappable label that appears only
 * when the text was actually cut off. Tapping the label lifts the line limit, and
 * animateContentSize animates the growth. The text layout callback writes the overflow flag, and
 * that flag together with the expanded flag decides whether the label is shown.
 */
package com.lansafen.mobile.common.ui.widgets.text

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener
import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.annotated_string.clickableSpan
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextBody1Spanned
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource

@Composable
fun ExpandableTextBody(
    modifier: Modifier,
    text: String,
    maxLines: Int,
    expandLabel: String
) {
    // Both flags are keyed on text, so new text starts collapsed and its overflow is measured
    // again.
    val expandedState = remember(text) { mutableStateOf(false) }
    val overflowState = remember(text) { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextBody(
            modifier = Modifier.animateContentSize(),
            text = text,
            maxLines = if (expandedState.value) Int.MAX_VALUE else maxLines,
            overflow = if (expandedState.value) TextOverflow.Clip else TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult ->
                // The text overflows when its last allowed line got ellipsized
                overflowState.value = textLayoutResult.lineCount >= maxLines &&
                    textLayoutResult.isLineEllipsized(maxLines - 1)
            }
        )

        // Expansion only goes one way: nothing sets expandedState back to false until text
        // changes.
        AnimatedVisibility(
            visible = overflowState.value && !expandedState.value
        ) {
            TextBody1Spanned(
                modifier = Modifier,
                annotatedText = annotatedString(expandLabel, clickableSpan(expandLabel)),
                spanClickListener = object : SpanClickListener {
                    override fun onClick() {}

                    override fun onWebPageSpan(webPageResource: LocalisedWebResource) {}

                    // The label is the only clickable span, so any span click expands the text.
                    override fun onClickableSpan(span: String) {
                        expandedState.value = true
                    }
                }
            )
        }
    }
}

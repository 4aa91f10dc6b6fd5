/*
 * Lays out a row with a headline label at the start and a tappable target text at the end, both
 * lined up on their text baseline. LabelAndTargetRow decides which pieces appear and passes the
 * click callback to TargetLabel, which turns a null callback into a disabled click.
 */
package com.lansafen.mobile.common.ui.widgets.targetlabel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextHeadline1

@Composable
fun LabelAndTargetRow(
    modifier: Modifier = Modifier,
    labelText: String?,
    targetText: String?,
    onTargetClick: (() -> Unit)?,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null or empty labelText composes nothing here, so the row can hold the target alone;
        // for example, labelText = null with targetText = "Edit" shows only the target.
        labelText
            ?.takeUnless { it.isEmpty() }
            ?.let {
                // alignByBaseline on both children lines up the headline and the smaller body text
                // on one baseline instead of centring their boxes.
                TextHeadline1(
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = ABDimens.startSpacing, bottom = ABDimens.verticalSpacing),
                    text = it,
                )
            }

        // Same null-or-empty rule as the label. onTargetClick may still be null, which leaves the
        // text visible but inert.
        targetText
            ?.takeUnless { it.isEmpty() }
            ?.let {
                TargetLabel(
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(
                            horizontal = ABDimens.horizontalSpacing,
                            vertical = ABDimens.verticalSpacing
                        ),
                    label = it,
                    onClick = onTargetClick
                )
            }
    }
}

@Composable
fun TargetLabel(
    modifier: Modifier = Modifier,
    label: String,
    onClick: (() -> Unit)?
) {
    // clickable stays in the chain in both cases but is disabled when onClick is null, so taps do
    // nothing. The safe call inside the lambda covers the same case.
    TextBody1(
        modifier = modifier.clickable(
            enabled = onClick != null,
            onClick = { onClick?.invoke() }
        ),
        text = label,
        color = ColorPalette.targetLabelColor,
        textAlign = TextAlign.End,
    )
}

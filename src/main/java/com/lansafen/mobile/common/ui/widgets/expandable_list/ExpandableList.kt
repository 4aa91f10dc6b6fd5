/*
 * Renders a collapsible section: a header row with a title, an optional summary and an arrow
 * toggle, above content that animates open and closed. The composables keep no state of their own.
 * The caller owns expanded and must pass back the value it receives through onExpandedChange, or
 * neither the arrow nor the content will change. ExpandableBox stacks HeadRow and ExpandedContent,
 * and both read the same expanded flag, so the summary hides exactly when the content appears.
 */
package com.lansafen.mobile.common.ui.widgets.expandable_list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.widgets.buttons.RotatingIconToggleButton

@Composable
fun ExpandableBox(
    modifier: Modifier = Modifier,
    title: String,
    shortContent: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        Column {
            // Equal medium spacers above and below give the section the same vertical padding
            // whether it is collapsed or expanded.
            Spacer(Modifier.height(ABDimens.spacingMedium))
            HeadRow(
                title = title,
                shortContent = shortContent,
                expanded = expanded,
                onExpandedChange = {
                    onExpandedChange(it)
                }
            )
            ExpandedContent(
                expanded = expanded,
                content = content
            )

            Spacer(Modifier.height(ABDimens.spacingMedium))
        }

    }
}

@Composable
private fun HeadRow(
    title: String,
    shortContent: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the title take all width the fixed-size items leave, which pushes the
        // summary and toggle to the right edge.
        TextHeadline1(
            modifier = Modifier.weight(1f),
            text = title,
        )

        Spacer(Modifier.width(ABDimens.spacingExtraSmall))

        // The short summary is only shown while the box is collapsed
        if (shortContent.isNotBlank()) {
            // A blank summary skips this block entirely, so a collapsed box reserves no space for
            // an empty caption.
            AnimatedVisibility(!expanded) {
                TextCaption(
                    text = shortContent,
                )
            }
        }

        Spacer(Modifier.width(ABDimens.spacingSmall))

        ExpandToggleButton(
            expanded = expanded,
            onExpandedChange = onExpandedChange
        )

        Spacer(Modifier.width(ABDimens.spacingLarge))
    }
}


@Composable
private fun ExpandToggleButton(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit
) {
    // checked mirrors expanded, and a tap reports the new checked value up unchanged, so the
    // arrow's rotation follows the caller's state rather than the click itself.
    RotatingIconToggleButton(
        modifier = Modifier
            .size(ABDimens.iconSize),
        iconRes = R.drawable.ic_arrow_down,
        checked = expanded,
        tint = ColorPalette.iconTint,
        onCheckedChange = onExpandedChange,
    )
}

/**
 * The ColumnScope receiver lets the content's height change reflow the surrounding Column as it
 * animates.
 */
@Composable
private fun ColumnScope.ExpandedContent(
    expanded: Boolean,
    content: @Composable () -> Unit
) {
    // Entry grows from a 1px height and exit shrinks to 0, both anchored at the top, so the
    // content appears to unroll downward beneath the header.
    AnimatedVisibility(
        visible = expanded,
        enter = expandVertically(
            expandFrom = Alignment.Top,
            initialHeight = { 1 }
        ),
        exit = shrinkVertically(
            shrinkTowards = Alignment.Top,
            targetHeight = { 0 }
        )
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            Spacer(Modifier.height(ABDimens.spacingLarge))
            // Surface gives the caller's content the theme's surface background and content
            // colour.
            Surface(
                content = content
            )
            Spacer(Modifier.height(ABDimens.spacingExtraSmall))
        }
    }
}

@Preview
@Composable
private fun ExpandableCardPreview() {
    LansafenTheme {
    }
}

/*
 * Draws a vertical stack of single-line colored labels, one per item, inside a box that can be
 * tapped as a whole. Each item's percent decides its text: a null or zero percent shows the plain
 * text, otherwise the text gets a negative percentage suffix. The item's colorName is matched
 * exactly against six names, and anything else, null included, falls back to ColorPalette.l. The
 * style sets both the gap between labels and which text composable draws them.
 */
package com.lansafen.mobile.common.ui.widgets.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.noRippleClickable
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextCaptionSemiBold
import com.lansafen.mobile.common.utils.numerics.isNotNullOrZero
import com.lansafen.mobile.common.utils.strings.isNotNullOrEmpty
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.collections.immutable.ImmutableList

@Composable
fun LabelsWidget(
    modifier: Modifier,
    style: LabelsStyle = LabelsStyle.DEFAULT,
    labelWidgetItems: ImmutableList<LabelWidgetItem>,
    onClick: (() -> Unit)? = null
) {
    // Returning here emits no Box, so an empty list takes no space and the click handler is never
    // attached.
    if (labelWidgetItems.isEmpty()) return

    // DEFAULT gets a 1 dp gap between labels, and every other style gets ABDimens.b.
    val mode = if (style == LabelsStyle.DEFAULT) {
        Arrangement.spacedBy(1.dp)
    } else {
        Arrangement.spacedBy(ABDimens.b)
    }

    // The caller's modifier is applied to the inner Column, not here. The Box only carries the
    // minimum width and the optional click.
    var boxModifier = Modifier.widthIn(min = ABDimens.m)

    // The click is attached only when a handler is given, so without one the whole box stays
    // inert.
    if (onClick != null) {
        boxModifier = boxModifier.noRippleClickable(onClick, true)
    }

    Box(
        modifier = boxModifier
    ) {
        // List of labels
        Column(
            modifier = modifier
                .padding(vertical = ABDimens.c),
            verticalArrangement = mode
        ) {
            // A label with text "Sale" and percent 15.0 reads "Sale -15%". With null or empty text
            // it reads "-15%". With percent null or zero it reads "Sale", and with null text as
            // well it is empty.
            for (item in labelWidgetItems) {
                // Text for label
                val labelText = if (!item.percent.isNotNullOrZero()) {
                    // No discount: use label text
                    item.text.orEmpty()
                } else {
                    // Prepare discount
                    val percent = DecimalFormat("#.##")
                    // With "#.##" and HALF_UP, at most two decimals are kept and trailing zeros
                    // are dropped, so 10.126 becomes "10.13" and 15.0 becomes "15".
                    percent.roundingMode = RoundingMode.HALF_UP
                    val formattedDiscountAmount = percent.format(item.percent)

                    // Add text label if available
                    if (isNotNullOrEmpty(item.text)) {
                        "${item.text} -$formattedDiscountAmount%"
                    } else {
                        // Show only discount label
                        "-$formattedDiscountAmount%"
                    }
                }

                // Label background color
                val backgroundColor: Color = when (item.colorName) {
                    "orange" -> ColorPalette.p
                    "purple" -> ColorPalette.b
                    "skin" -> ColorPalette.q
                    "black" -> ColorPalette.s
                    "green" -> ColorPalette.d
                    "dark green" -> ColorPalette.f
                    else -> ColorPalette.l
                }

                // The background is set before the padding, so the color fills the padded area
                // around the text.
                val componentModifier = Modifier
                    .background(backgroundColor, shape = RectangleShape)
                    .padding(
                        horizontal = ABDimens.c,
                        vertical = ABDimens.b
                    )

                // Both branches keep the label to one ellipsized line and white-on-color styling
                // via ColorPalette.r. Only the typography differs.
                if (style == LabelsStyle.DEFAULT) {
                    // Caption with semi-bold font
                    TextCaptionSemiBold(
                        modifier = componentModifier,
                        text = labelText,
                        color = ColorPalette.r,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                } else {
                    // Body-1 label
                    TextBody1(
                        modifier = componentModifier,
                        text = labelText,
                        color = ColorPalette.r,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

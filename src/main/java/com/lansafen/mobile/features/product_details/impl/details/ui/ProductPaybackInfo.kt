/*
 * Renders a product's payback row below a horizontal divider: a logo that calls
 * onOpenPaybackWebsite when tapped, followed by a message when the section holds a positive point
 * count. The points label is formatted once and placed inside the message with a semi-bold span,
 * so both texts come from string resources.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.annotated_string.styledSpan
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.features.product_details.impl.R
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

@Composable
fun ProductPaybackInfo(
    modifier: Modifier = Modifier,
    data: ProductDetailsContentItem.PaybackSection,
    onOpenPaybackWebsite: () -> Unit,
) {
    // The horizontal padding on the Column applies to both the divider and the row, so they line
    // up at the same inset.
    Column(modifier.padding(horizontal = ABDimens.spacingSmall)) {
        HorizontalDivider()
        Row (
            modifier = Modifier.padding(top = ABDimens.spacingMedium, bottom = ABDimens.spacingLarge),
            verticalAlignment = Alignment.CenterVertically,
        ){
            // Only the logo is clickable; the message text below has no click handler, so taps on
            // it do not open the website.
            ResourceImage(
                id = R.drawable.ic_payback_logo,
                modifier = Modifier
                    .size(ABDimens.spacingLarge)
                    .clickable(onClick = onOpenPaybackWebsite)
            )
            Spacer(Modifier.width(ABDimens.spacingXSmall))
            val paybackPoints = data.paybackPoints
            // For zero or negative points no text is drawn, and the row shows just the logo and
            // spacer.
            if (paybackPoints > 0) {
                // The same pointsLabel string is both inserted into the message and passed to
                // styledSpan, so the semi-bold span can match that text inside the full message.
                val pointsLabel = stringResource(R.string.product_detail_payback_points_label, paybackPoints)
                // The weight of 1f lets the text fill the width left after the logo and spacer, so
                // it wraps instead of pushing past the row.
                TextBody(
                    modifier = Modifier.weight(1f),
                    annotatedText = annotatedString(
                        stringResource(R.string.product_detail_payback_message, pointsLabel),
                        styledSpan(pointsLabel, fontWeight = FontWeight.SemiBold),
                    ),
                    color = ColorPalette.textPrimary,
                )
            }
        }
    }
}

@Composable
@Preview
fun ProductPaybackPreview() {
    LansafenTheme {
    }
}

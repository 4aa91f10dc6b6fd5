/*
 * Draws one tappable row for an extra-info section of product details: a bold title from a string
 * resource on the left, a chevron turned to point down on the right, and a divider along the
 * bottom. The caller supplies the label, the click handler and the outer modifier, and a preview
 * shows one row with the shipping-info label.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.features.product_details.impl.R

@Composable
fun ProductDetailsAdditionalInfoItemView(
    modifier: Modifier = Modifier,
    @StringRes stringRes: Int,
    onClick: () -> Unit
) {
    // Clickable is applied before the padding, so the horizontal padding is part of the touch
    // target; swapping the two would shrink the tappable area to the inner content.
    Box(
        modifier = modifier
            .clickable { onClick() }
            .padding(horizontal = ABDimens.contentPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The row's height comes from this vertical padding around the title, since the icon
            // only gets horizontal padding.
            TextSubtitle1Bold(
                modifier = Modifier
                    .padding(vertical = ABDimens.contentPadding),
                text = stringResource(id = stringRes)
            )
            // Right chevron turned to point downwards
            ResourceIcon(
                id = R.drawable.ic_chevron_right_24,
                modifier = Modifier
                    .padding(horizontal = ABDimens.iconPadding)
                    .size(ABDimens.iconSize)
                    .rotate(90f),
            )
        }
        // Box stacks its children, so the divider is drawn over the Row's bottom edge rather than
        // below it, and it is inset by the Box's horizontal padding.
        HorizontalDivider(modifier = Modifier.align(Alignment.BottomCenter))
    }
}

@Preview
@Composable
private fun ProductDetailsAdditionalInfoItemPreview() {
    ProductDetailsAdditionalInfoItemView(
        modifier = Modifier.fillMaxWidth(),
        stringRes = R.string.product_details_shipping_info,
        onClick = {}
    )
}

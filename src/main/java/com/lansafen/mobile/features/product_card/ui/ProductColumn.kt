/*
 * Lays out a titled vertical list of wide product cards, with a header row whose tappable subtitle
 * sits beside the label and one card per item below it. ProductColumn passes the tapped item to
 * onItemClicked and routes subtitle taps to onAction. The preview renders it inside LansafenTheme
 * with two sample items.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.features.product_card.R
import kotlinx.collections.immutable.persistentListOf
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.widgets.targetlabel.LabelAndTargetRow
import com.lansafen.mobile.features.product_card.model.ProductCardItem

@Composable
fun ProductColumn(
    modifier: Modifier = Modifier,
    padding: Dp = 0.dp,
    label: String,
    items: List<ProductCardItem>,
    subtitle: String,
    spacing: Dp = 0.dp,
    onItemClicked: (ProductCardItem) -> Unit,
    onAction: () -> Unit
) {
    // spacedBy puts the gap between every pair of children, the header row included, so with
    // spacing 8.dp and two items there are two 8dp gaps: header to first card, and first card to
    // second.
    Column(
        modifier = modifier.fillMaxWidth(1f).wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        LabelAndTargetRow(
            modifier = Modifier,
            labelText = label,
            targetText = subtitle,
            onTargetClick = onAction
        )

        // The padding wraps each card but not the header row. Every card gets the same resource
        // tag, so a test looking up that tag finds one node per item.
        items.forEach { item ->
            ProductCardWide(
                modifier = Modifier.padding(padding).resourceTag(R.string.product_card_test_tag),
                item = item,
                onProductClick = onItemClicked
            )
        }
    }
}

@Preview(
    showBackground = true
)

@Composable
private fun ProductColumnPreview() {
    LansafenTheme {
        // The first sample sets isInStock to false and the second keeps the constructor's default,
        // so the preview shows both card states side by side.
        ProductColumn(
            modifier = Modifier,
            padding = 0.dp,
            label = "Also Bought",
            items = listOf(
                ProductCardItem(labels = persistentListOf()).copy(id = "1", isInStock = false),
                ProductCardItem(labels = persistentListOf()).copy(id = "2")
            ),
            spacing = 0.dp,
            subtitle = "See all",
            onItemClicked = {},
            onAction = {}
        )
    }
}

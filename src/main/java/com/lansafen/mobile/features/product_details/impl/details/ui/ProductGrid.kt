/*
 * Shows a block of product cards under a label row that can carry a clickable target text. The
 * cards are laid out in a vertical grid. Each card is test-tagged and reports a tap through
 * onItemClicked with its own item.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.grid.VerticalGrid
import com.lansafen.mobile.common.ui.widgets.targetlabel.LabelAndTargetRow
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_card.ui.ProductCard

import com.lansafen.mobile.features.product_details.impl.R
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun ProductGrid(
    modifier: Modifier = Modifier,
    title: String?,
    items: ImmutableList<ProductCardItem>,
    columns: Int = 2,
    onItemClicked: (ProductCardItem) -> Unit,
    targetLabel: String?,
    onTargetLabelClicked: (() -> Unit)?
) {
    // Width comes from the parent, and height is just the label row plus the grid.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The row is drawn even when items is empty, so the title and target can show with no
        // cards below.
        LabelAndTargetRow(
            modifier = Modifier,
            labelText = title,
            targetText = targetLabel,
            onTargetClick = onTargetLabelClicked
        )
        // An empty list skips the grid entirely rather than laying out an empty one.
        if (items.isNotEmpty()) {
            // columns defaults to 2, so, for example, five items fill three rows.
            VerticalGrid(
                modifier = Modifier,
                columns = columns
            ) {
                // Cards keep list order, each padded by 6.dp with width ABDimens.productCardWidth.
                // The click lambda captures item, so the callback receives the tapped card.
                items.forEach { item ->
                    ProductCard(
                        Modifier.padding(6.dp).resourceTag(R.string.product_card_test_tag),
                        item,
                        ABDimens.productCardWidth
                    ) { onItemClicked(item) }
                }
            }
        }
    }
}

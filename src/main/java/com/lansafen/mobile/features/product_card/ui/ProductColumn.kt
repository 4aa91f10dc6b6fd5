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

import com.lansafen.mobile.common.ui.extensions.testTagRes
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.widgets.targetlabel.labelAndTargetRow
import com.lansafen.mobile.features.product_card.model.ProductCardItem

/**
 * Cards are composed eagerly in a plain Column, not lazily, so every item is built at once. An
 * empty list shows only the label row.
 */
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
    // spacedBy puts the gap between the label row and the first card as well as between cards. The
    // height wraps the content.
    Column(
        modifier = modifier.fillMaxWidth(1f).wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Receives a fresh Modifier, so the caller's modifier reaches only the outer Column.
        // onAction is raised from this row.
        labelAndTargetRow(
            modifier = Modifier,
            label = label,
            subtitle = subtitle,
            onAction = onAction
        )

        // padding is applied around each card, not the column. Every card carries the same test
        // tag, so a tag lookup matches one node per item.
        items.forEach { item ->
            ProductCardWide(
                modifier = Modifier.padding(padding).testTagRes(2131886727),
                item = item,
                onProductClick = onItemClicked
            )
        }
    }
}

/**
 * The preview pairs an out-of-stock, undiscounted item with an in-stock, discounted one.
 */
@Preview(
    showBackground = true
)

@Composable
private fun ProductColumnPreview() {
    LansafenTheme {
        ProductColumn(
            modifier = Modifier,
            padding = 0.dp,
            label = "Also Bought",
            items = listOf(
                ProductCardItem(
                    id = "1",
                    productImage = "https://cdn.shop.example/catalog/attribute/catalog/product/1/5/15998.jpg",
                    productName = "Kiko Milano Blusher Powder",
                    productPrice = 694.220,
                    productPriceAfterDiscount = null,
                    discountPercent = null,
                    productSku = "sku",
                    isInWishlist = false,
                    isAddedToCart = false,
                    isInStock = false,
                    hasCustomOptions = true
                ),
                ProductCardItem(
                    id = "2",
                    productImage = "https://cdn.shop.example/catalog/attribute/catalog/product/b/4/b41184446_1_a.jpg",
                    productName = "Mostly Tony Mastic Peel-Off",
                    productPrice = 200.0,
                    productPriceAfterDiscount = 99.0,
                    discountPercent = 50.0,
                    productSku = "sku",
                    isInWishlist = true,
                    isAddedToCart = false,
                    isInStock = true,
                    hasCustomOptions = false
                )
            ),
            spacing = 0.dp,
            subtitle = "See all",
            onItemClicked = {},
            onAction = {}
        )
    }
}

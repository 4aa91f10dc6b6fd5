/*
 * Shows a product carousel titled with the last-seen string and passes a tapped product up by its
 * SKU, with no subtitle or action.
 */
package com.lansafen.mobile.features.cms.impl.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.cms.impl.R
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_card.ui.ProductCarousel

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun LastSeenProductCarouselView(
    productItems: ImmutableList<ProductCardItem>,
    onProductSelected: (String) -> Unit
) {
    // The caller gets only the clicked item's sku, not the rest of the ProductCardItem, and
    // padding is added only above and below.
    ProductCarousel(title = stringResource(id = R.string.last_seen),
                    modifier = Modifier.padding(top = ABDimens.e, bottom = ABDimens.e),
                    items = productItems,
                    onItemClicked = { onProductSelected(it.sku) },
                    subtitle = null,
                    onAction = null)
}

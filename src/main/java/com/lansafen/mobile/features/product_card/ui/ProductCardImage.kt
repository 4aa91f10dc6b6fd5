/*
 * Shows a product image that carries an out-of-stock label when the product is not in stock and
 * the store region enables labels.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.widgets.image.LabeledImage
import com.lansafen.mobile.core.composition_locals.StoreRegion
import com.lansafen.mobile.features.product_card.model.ProductCardItem

@Composable
fun ProductCardImage(
    modifier: Modifier,
    productCardItem: ProductCardItem,
    storeRegion: StoreRegion
) {
    // For example, isInStock = false with labelEnabled = false still hides the label.
    val displayOutOfStockLabel = !productCardItem.isInStock && storeRegion.labelEnabled

    LabeledImage(
        modifier = modifier,
        imageUrl = productCardItem.imageUrl,
        showLabel = displayOutOfStockLabel,
        labelText = storeRegion.label.uppercase(storeRegion.locale)
    )
}

/*
 * Stateless product card layouts: the full card, whose buttons and toggles follow a
 * ProductCardState, and a one-row wide card with image, text and price only. Both take currency
 * and locale from the store region composition local. The mapping from an item to the
 * ProductCardData args that a card's view model starts from is also kept here.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextCaptionSemiBold
import com.lansafen.mobile.common.ui.widgets.price_panel.PricePanel
import com.lansafen.mobile.common.ui.widgets.product.LabelWidgetItem
import com.lansafen.mobile.common.ui.widgets.product.LabelsWidget
import com.lansafen.mobile.common.ui.widgets.wishlist_toggle.WishlistIconToggleButton
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_card.vm.ProductCardData
import com.lansafen.mobile.features.product_card.vm.ProductCardState
import kotlinx.collections.immutable.toImmutableList

/**
 * Full card: square image with labels top left and an optional wishlist toggle top right, then the
 * first option's swatches, brand, name, volume, price, and a row with the cart and stock-alert
 * buttons. Each button shows only when its state flag allows. The whole column is clickable and
 * reports onCardClick.
 */
@Composable
fun ProductCardContent(
    modifier: Modifier = Modifier,
    productCardItem: ProductCardItem,
    state: ProductCardState,
    onCardClick: () -> Unit,
    onAddToCartClick: () -> Unit,
    onWishlistClick: (Boolean) -> Unit,
    onInStockSubscriptionClick: () -> Unit,
) {
    val storeRegion = LocalStoreRegion.current
    Column(modifier = modifier.clickable(onClick = onCardClick)) {
        // aspectRatio(1f) makes the image area as tall as the card is wide.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
            ProductCardImage(
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                productCardItem = productCardItem,
                storeRegion = storeRegion
            )
            // Labels keep the item's order, sorted by priority during mapping; the label type is
            // passed as the color name.
            LabelsWidget(
                modifier = Modifier.align(Alignment.TopStart),
                labelWidgetItems = productCardItem.labels.map {
                    LabelWidgetItem(colorName = it.type, text = it.text, percent = it.percent)
                }.toImmutableList()
            )
            if (state.isAddToWishlistAvailable) {
                WishlistIconToggleButton(
                    modifier = Modifier.align(Alignment.TopEnd),
                    checked = state.isInWishlist,
                    toggleProductInWishlist = onWishlistClick
                )
            }
        }
        // Only the first option is shown; without options no swatch row appears.
        productCardItem.options.firstOrNull()?.let { option ->
            ProductCardOptionItem(
                modifier = Modifier.fillMaxWidth().padding(top = ABDimens.spacingXs),
                option = option,
                space = 4f
            )
        }
        Spacer(modifier = Modifier.height(ABDimens.spacingXs))
        TextCaptionSemiBold(text = productCardItem.brand, maxLines = 1)
        TextCaption(text = productCardItem.name, maxLines = 2)
        // Mapping turns a null volumeTag into an empty string, which skips this line.
        if (productCardItem.volume.isNotEmpty()) {
            TextCaption(text = productCardItem.volume, maxLines = 1)
        }
        // isPriceRange goes in as showPrefix; exPrice is null unless the special price is below
        // the regular one.
        PricePanel(
            exPrice = productCardItem.exPrice,
            showPrefix = productCardItem.isPriceRange,
            amount = productCardItem.currentPrice,
            currencyCode = storeRegion.currency.currencyCode,
            label = productCardItem.pricePerUnit,
            locale = storeRegion.locale
        )
        Spacer(modifier = Modifier.height(ABDimens.spacingXs))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The cart button takes the row's spare width via weight(1f); the stock-alert button
            // keeps its own width at the end.
            if (state.isAddToCartAvailable) {
                AddToCartButton(
                    modifier = Modifier.weight(1f),
                    state = state.addToProductCartButtonState,
                    onAddToCartClicked = onAddToCartClick
                )
            }
            // The stock-alert toggle's visibility, button state and checked flag all come from
            // state.inStockSubscription.
            if (state.inStockSubscription.showAddInStockSubscription) {
                InStockSubscriptionButton(
                    state = state.inStockSubscription.inStockSubscriptionButtonState,
                    checked = state.inStockSubscription.isInStockSubscriptionEnabled,
                    onInStockSubscriptionToggleChanged = onInStockSubscriptionClick
                )
            }
        }
    }
}

/**
 * A one-row card: image on the left, brand, name and price on the right. A tap reports the item.
 */
@Composable
fun ProductCardWide(
    modifier: Modifier = Modifier,
    item: ProductCardItem,
    onProductClick: (ProductCardItem) -> Unit,
) {
    // Read here for the image and for the price's currency and locale.
    val storeRegion = LocalStoreRegion.current
    Row(
        modifier = modifier.fillMaxWidth().clickable { onProductClick(item) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProductCardImage(
            modifier = Modifier.size(ABDimens.productImageSize),
            productCardItem = item,
            storeRegion = storeRegion
        )
        // weight(1f) gives the text column the width left beside the fixed-size image.
        Column(modifier = Modifier.weight(1f).padding(start = ABDimens.spacingS)) {
            TextCaptionSemiBold(text = item.brand, maxLines = 1)
            TextCaption(text = item.name, maxLines = 2)
            PricePanel(
                exPrice = item.exPrice,
                showPrefix = item.isPriceRange,
                amount = item.currentPrice,
                currencyCode = storeRegion.currency.currencyCode,
                label = item.pricePerUnit,
                locale = storeRegion.locale
            )
        }
    }
}

/**
 * price is currentPrice, so a range card passes its minimum price and a discounted one its special
 * price; hasOptions is true when any option exists, and applicationType goes in as categoryName.
 */
internal fun ProductCardItem.toProductCardData() = ProductCardData(
    id = id,
    sku = sku,
    price = currentPrice,
    name = name,
    categoryName = applicationType,
    brandName = brand,
    isInStock = isInStock,
    hasOptions = options.isNotEmpty(),
    hasCustomOptions = hasCustomOptions,
)

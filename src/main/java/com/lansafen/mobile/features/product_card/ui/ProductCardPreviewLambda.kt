/*
 * Builds a static preview gallery of four ProductCard composables filled with hard-coded sample
 * data. The cards sit in one horizontally scrollable Row, so differing prices, swatches, labels
 * and loading, error and subscription states can be compared side by side. The gallery is stored
 * as a property of type @Composable () -> Unit rather than as a function, so it can be passed as a
 * value; StoreRegionProviderLambda hands it to CompositionLocalProvider that way. Every click
 * callback is an empty lambda, so interacting with a card changes nothing. The only state created
 * here is the Row's scroll position.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.product.LabelWidgetItem
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_card.model.ProductOption
import com.lansafen.mobile.features.product_card.model.Swatch
import com.lansafen.mobile.features.product_card.vm.InStockSubscriptionData
import com.lansafen.mobile.features.product_card.vm.ProductCardState

import kotlinx.collections.immutable.persistentListOf

/**
 * Holding the lambda in an object gives one shared instance that other code reaches by name.
 * Marking it internal keeps it visible only inside this module.
 */
internal object ProductCardPreviewLambda {

    /**
     * The Row places the cards left to right, with ABDimens.spacingSmall between neighbours and
     * ABDimens.spacingLarge around the whole content. Each card is fixed at 164.dp, so four cards
     * plus spacing can be wider than the screen. horizontalScroll lets the Row scroll instead of
     * squeezing the cards, and rememberScrollState keeps the offset across recompositions. Because
     * padding comes after horizontalScroll in the chain, the padding sits inside the scrolled
     * content and moves with it. Top alignment only has an effect if a card's fixed size is
     * changed.
     */
    val productCardsPreview: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(ABDimens.spacingLarge),
            horizontalArrangement = Arrangement.spacedBy(ABDimens.spacingSmall),
            verticalAlignment = Alignment.Top,
        ) {
            // The first card is the fully populated case. Both regularPrice 21.75 and specialPrice
            // 19.77 are set, and rating is 0.7f. It has one ProductOption with four colour
            // swatches, where swatches 1, 3 and 4 are selected, and three labels: two with
            // discount 15.0 and text "-15%", and one with discount 0.0. The state is neither
            // loading nor in error, with ButtonState.Cta and no wishlist entry. The subscription
            // data appears twice, inside ProductCardState and as a separate argument, and both are
            // false/false here. All four cards share id "41250", which causes no clash because the
            // Row uses no keys.
            ProductCard(
                modifier = Modifier.size(164.dp),
                productCardItem = ProductCardItem(
                    id = "41250",
                    sku = "41250",
                    mainImageUrl = "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg",
                    brandName = "Sample Brand",
                    productName = "MAGIC FINISH Makeup Mousse",
                    valueText = "30 ml",
                    categoryName = "Pflege-Set",
                    inStock = true,
                    isNew = false,
                    rating = 0.7f,
                    regularPrice = 21.75,
                    showFromPrice = false,
                    specialPrice = 19.77,
                    specialPriceText = "00,00 € / 100 ml",
                    swatches = listOf(
                        ProductOption(
                            id = "Option_1",
                            rawLabel = "Option_1",
                            attributeId = "AttrId1",
                            attributeCode = "AttrCode1",
                            productId = "ProductId1",
                            swatches = listOf(
                                Swatch.ColorSwatch(
                                    hexString = "#A4D65E",
                                    label = "ColorSwatch1",
                                    value = "1",
                                    isSelected = true,
                                ),
                                Swatch.ColorSwatch(
                                    hexString = "#94C155",
                                    label = "ColorSwatch2",
                                    value = "2",
                                    isSelected = false,
                                ),
                                Swatch.ColorSwatch(
                                    hexString = "#83AB4B",
                                    label = "ColorSwatch3",
                                    value = "3",
                                    isSelected = true,
                                ),
                                Swatch.ColorSwatch(
                                    hexString = "#FFC445",
                                    label = "ColorSwatch4",
                                    value = "4",
                                    isSelected = true,
                                )
                            ),
                        )
                    ),
                    labels = persistentListOf(
                        LabelWidgetItem(
                            type = "orange",
                            text = "-15%",
                            discount = 15.0,
                        ),
                        LabelWidgetItem(
                            type = "skin",
                            text = "-15%",
                            discount = 15.0,
                        ),
                        LabelWidgetItem(
                            type = "purple",
                            text = "text",
                            discount = 0.0,
                        )
                    ),
                ),
                productCardState = ProductCardState(
                    isLoading = false,
                    isError = false,
                    cartButtonState = ButtonState.Cta,
                    isInWishList = false,
                    inStockSubscription = InStockSubscriptionData(
                        isAvailable = false,
                        isError = false,
                    )
                ),
                onAddToCartClick = {},
                onWishlistClick = {},
                onCardClick = {},
                onProductRatingClick = {},
                inStockSubscription = InStockSubscriptionData(
                    isAvailable = false,
                    isError = false,
                )
            )

            // The second card is the minimal-data case. regularPrice is null, so only specialPrice
            // 19.77 is supplied, and rating is 4.7f. Both the swatches and labels lists are empty,
            // which shows how the card handles missing options and badges. The state sets
            // isLoading and isError to true at the same time, unlike the first card where both are
            // false. Both copies of the subscription data are still false/false, so this card
            // differs from the first in data and in loading and error flags, but not in
            // subscription.
            ProductCard(
                modifier = Modifier.size(164.dp),
                productCardItem = ProductCardItem(
                    id = "41250",
                    sku = "41250",
                    mainImageUrl = "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg",
                    brandName = "Sample Brand",
                    productName = "MAGIC FINISH Makeup Mousse",
                    valueText = "30 ml",
                    categoryName = "Pflege-Set",
                    inStock = true,
                    isNew = false,
                    rating = 4.7f,
                    regularPrice = null,
                    showFromPrice = false,
                    specialPrice = 19.77,
                    specialPriceText = "00,00 € / 100 ml",
                    swatches = emptyList(),
                    labels = persistentListOf(),
                ),
                productCardState = ProductCardState(
                    isLoading = true,
                    isError = true,
                    cartButtonState = ButtonState.Cta,
                    isInWishList = false,
                    inStockSubscription = InStockSubscriptionData(
                        isAvailable = false,
                        isError = false,
                    )
                ),
                onAddToCartClick = {},
                onWishlistClick = {},
                onCardClick = {},
                onProductRatingClick = {},
                inStockSubscription = InStockSubscriptionData(
                    isAvailable = false,
                    isError = false,
                )
            )

            // The third card matches the second except for three things: productName ends in
            // "Lipstick", specialPrice is the round value 20.0, and the separate
            // inStockSubscription argument is isAvailable = true and isError = true. The copy
            // nested in ProductCardState stays false/false. This is the only card where the two
            // subscription values disagree. Which of the two ProductCard actually reads is decided
            // inside ProductCard, so this card is where that choice becomes visible in the
            // preview. Keep the two values different when editing if that contrast is still
            // wanted.
            ProductCard(
                modifier = Modifier.size(164.dp),
                productCardItem = ProductCardItem(
                    id = "41250",
                    sku = "41250",
                    mainImageUrl = "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg",
                    brandName = "Sample Brand",
                    productName = "MAGIC FINISH Makeup Lipstick",
                    valueText = "30 ml",
                    categoryName = "Pflege-Set",
                    inStock = true,
                    isNew = false,
                    rating = 4.7f,
                    regularPrice = null,
                    showFromPrice = false,
                    specialPrice = 20.0,
                    specialPriceText = "00,00 € / 100 ml",
                    swatches = emptyList(),
                    labels = persistentListOf(),
                ),
                productCardState = ProductCardState(
                    isLoading = true,
                    isError = true,
                    cartButtonState = ButtonState.Cta,
                    isInWishList = false,
                    inStockSubscription = InStockSubscriptionData(
                        isAvailable = false,
                        isError = false,
                    )
                ),
                onAddToCartClick = {},
                onWishlistClick = {},
                onCardClick = {},
                onProductRatingClick = {},
                inStockSubscription = InStockSubscriptionData(
                    isAvailable = true,
                    isError = true,
                )
            )

            // The fourth card repeats the first card's data and state field for field, except that
            // its option holds seven colour swatches instead of four. The selection pattern is
            // true, false, true, true, false, true, true, so five of the seven are marked
            // selected. Several swatches can be selected at once within one ProductOption. Placed
            // next to the first card, it shows how a longer swatch list fits into the same fixed
            // 164.dp width. How the extra swatches are laid out or cut off is decided by
            // ProductCard, not here.
            ProductCard(
                modifier = Modifier.size(164.dp),
                productCardItem = ProductCardItem(
                    id = "41250",
                    sku = "41250",
                    mainImageUrl = "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg",
                    brandName = "Sample Brand",
                    productName = "MAGIC FINISH Makeup Mousse",
                    valueText = "30 ml",
                    categoryName = "Pflege-Set",
                    inStock = true,
                    isNew = false,
                    rating = 0.7f,
                    regularPrice = 21.75,
                    showFromPrice = false,
                    specialPrice = 19.77,
                    specialPriceText = "00,00 € / 100 ml",
                    swatches = listOf(
                        ProductOption(
                            id = "Option_1",
                            rawLabel = "Option_1",
                            attributeId = "AttrId1",
                            attributeCode = "AttrCode1",
                            productId = "ProductId1",
                            swatches = listOf(
                                Swatch.ColorSwatch(
                                    hexString = "#A4D65E",
                                    label = "ColorSwatch1",
                                    value = "1",
                                    isSelected = true,
                                ),
                                Swatch.ColorSwatch(
                                    hexString = "#94C155",
                                    label = "ColorSwatch2",
                                    value = "2",
                                    isSelected = false,
                                ),
                                Swatch.ColorSwatch(
                                    hexString = "#83AB4B",
                                    label = "ColorSwatch3",
                                    value = "3",
                                    isSelected = true,
                                ),
                                Swatch.ColorSwatch(
                                    hexString = "#FFC445",
                                    label = "ColorSwatch4",
                                    value = "4",
                                    isSelected = true,
                                ),
                                Swatch.ColorSwatch(
                                    hexString = "#E4AF3D",
                                    label = "ColorSwatch5",
                                    value = "5",
                                    isSelected = false,
                                ),
                                Swatch.ColorSwatch(
                                    hexString = "#E02E84",
                                    label = "ColorSwatch6",
                                    value = "6",
                                    isSelected = true,
                                ),
                                Swatch.ColorSwatch(
                                    hexString = "#C92976",
                                    label = "ColorSwatch7",
                                    value = "7",
                                    isSelected = true,
                                )
                            ),
                        )
                    ),
                    labels = persistentListOf(
                        LabelWidgetItem(
                            type = "orange",
                            text = "-15%",
                            discount = 15.0,
                        ),
                        LabelWidgetItem(
                            type = "skin",
                            text = "-15%",
                            discount = 15.0,
                        ),
                        LabelWidgetItem(
                            type = "purple",
                            text = "text",
                            discount = 0.0,
                        )
                    ),
                ),
                productCardState = ProductCardState(
                    isLoading = false,
                    isError = false,
                    cartButtonState = ButtonState.Cta,
                    isInWishList = false,
                    inStockSubscription = InStockSubscriptionData(
                        isAvailable = false,
                        isError = false,
                    )
                ),
                onAddToCartClick = {},
                onWishlistClick = {},
                onCardClick = {},
                onProductRatingClick = {},
                inStockSubscription = InStockSubscriptionData(
                    isAvailable = false,
                    isError = false,
                )
            )
        }
    }
}

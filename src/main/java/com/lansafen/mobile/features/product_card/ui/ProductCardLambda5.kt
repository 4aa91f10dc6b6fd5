/*
 * Builds a composable that renders four ProductCard instances side by side, each 164 dp wide and
 * all given identical ProductCardState values, so the card layout can be inspected across
 * differing item data. The cards differ in option swatches, labels, a Float value, a nullable
 * Double, the product name and a second Double, which exercises both filled and empty lists. Each
 * card receives its own pair of click callbacks from separate objects. The lambda is exposed
 * through the mutable instance field, and ProductCardLambda6 wraps it with a store region.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
 * Holds no state besides instance; ProductCardLambda6 reads this field each time its own lambda
 * runs, so reassigning it changes the content shown there.
 */
internal object ProductCardLambda5 {
    // Sample product cards laid out in a horizontally scrolling row
    var `instance`: @Composable () -> Unit = {
        Row(modifier = Modifier.horizontalScroll(rememberScrollState()).padding(ABDimens.contentPadding), horizontalArrangement = Arrangement.spacedBy(ABDimens.itemSpacing), verticalAlignment = Alignment.Top) {
            // First card has one ProductOption with four color swatches, the second swatch flagged
            // false, plus three labels; the Float is 0.7f and the nullable Double is 21.75.
            ProductCard(Modifier.width(164.dp),
                    ProductCardState(false, true, ButtonState.Cta, false, InStockSubscriptionData(false, false)),
                    ProductCardItem("41250", "41250", "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg", "Sample Brand", "MAGIC FINISH Makeup Mousse", "30 ml", "Pflege-Set", true, false, 0.7f, 21.75,
                            false, 19.77, "00,00 € / 100 ml", listOf(ProductOption("Option_1", "Option_1", "AttrId1", "AttrCode1", "ProductId1", listOf(Swatch.ColorSwatch(true, "1", "ColorSwatch1", "#A4D65E"), Swatch.ColorSwatch(false, "2", "ColorSwatch2", "#94C155"), Swatch.ColorSwatch(true, "3", "ColorSwatch3", "#83AB4B"), Swatch.ColorSwatch(true, "4", "ColorSwatch4", "#FFC445")))),
                            persistentListOf(LabelWidgetItem("orange", "-15%", 15.0), LabelWidgetItem("skin", "-15%", 15.0), LabelWidgetItem("purple", "text", 0.0))),
                    onProductClick = ProductCardLambda5_1_1_1.instance,
                    onCtaClick = ProductCardLambda5_1_1_2.instance)
            // Second card keeps the first card's ids, image and text but uses 4.7f, a null Double
            // and empty option and label lists, covering a card with nothing to list.
            ProductCard(Modifier.width(164.dp),
                    ProductCardState(false, true, ButtonState.Cta, false, InStockSubscriptionData(false, false)),
                    ProductCardItem("41250", "41250", "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg", "Sample Brand", "MAGIC FINISH Makeup Mousse", "30 ml", "Pflege-Set", true, false, 4.7f, null,
                            false, 19.77, "00,00 € / 100 ml", emptyList(), persistentListOf()),
                    onProductClick = ProductCardLambda5_1_1_3.instance,
                    onCtaClick = ProductCardLambda5_1_1_4.instance)
            // Third card matches the second except that the name ends in Lipstick and the Double
            // after the second false is 20.00 instead of 19.77.
            ProductCard(Modifier.width(164.dp),
                    ProductCardState(false, true, ButtonState.Cta, false, InStockSubscriptionData(false, false)),
                    ProductCardItem("41250", "41250", "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg", "Sample Brand", "MAGIC FINISH Makeup Lipstick", "30 ml", "Pflege-Set", true, false, 4.7f, null,
                            false, 20.00, "00,00 € / 100 ml", emptyList(), persistentListOf()),
                    onProductClick = ProductCardLambda5_1_1_5.instance,
                    onCtaClick = ProductCardLambda5_1_1_6.instance)
            // Fourth card is like the first but has seven swatches, with swatches 2 and 5 flagged
            // false, giving a longer swatch row than the first card.
            ProductCard(Modifier.width(164.dp),
                    ProductCardState(false, true, ButtonState.Cta, false, InStockSubscriptionData(false, false)),
                    ProductCardItem("41250", "41250", "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg", "Sample Brand", "MAGIC FINISH Makeup Mousse", "30 ml", "Pflege-Set", true, false, 0.7f, 21.75,
                            false, 19.77, "00,00 € / 100 ml", listOf(ProductOption("Option_1", "Option_1", "AttrId1", "AttrCode1", "ProductId1", listOf(Swatch.ColorSwatch(true, "1", "ColorSwatch1", "#A4D65E"), Swatch.ColorSwatch(false, "2", "ColorSwatch2", "#94C155"), Swatch.ColorSwatch(true, "3", "ColorSwatch3", "#83AB4B"), Swatch.ColorSwatch(true, "4", "ColorSwatch4", "#FFC445"), Swatch.ColorSwatch(false, "5", "ColorSwatch5", "#E4AF3D"), Swatch.ColorSwatch(true, "6", "ColorSwatch6", "#E02E84"), Swatch.ColorSwatch(true, "7", "ColorSwatch7", "#C92976")))),
                            persistentListOf(LabelWidgetItem("orange", "-15%", 15.0), LabelWidgetItem("skin", "-15%", 15.0), LabelWidgetItem("purple", "text", 0.0))),
                    onProductClick = ProductCardLambda5_1_1_7.instance,
                    onCtaClick = ProductCardLambda5_1_1_8.instance)
        }
    }
}

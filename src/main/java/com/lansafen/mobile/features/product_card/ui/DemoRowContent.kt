/*
 * Lays out four ProductCard variants side by side in a horizontally scrolling row. Each card gets
 * a hand-built ProductCardItem, a ProductCardState, an InStockSubscriptionData and empty callback
 * lambdas, so clicks do nothing. DemoRow takes no parameters, and its only state is the remembered
 * scroll position. It is internal and is drawn by the preview in the same package. The cards
 * differ only in the argument values written at each call, so adding a variant means adding
 * another ProductCard call with its own values.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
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

// ==================== Demo Row ====================

@Composable
internal fun DemoRow() {
    // Four cards at 164 dp each, with ABDimens.itemSpacing between them, can be wider than the
    // screen, so horizontalScroll lets the rest be reached. rememberScrollState keeps the offset
    // across recompositions. Because padding comes after horizontalScroll in the chain, the
    // content padding sits inside the scrolled area and moves with the cards.
    Row(
        horizontalArrangement = Arrangement.spacedBy(ABDimens.itemSpacing),
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(ABDimens.contentPadding)
    ) {
        // The first card is the fully filled case. It has one ProductOption holding four
        // ColorSwatch entries whose boolean flags run true, false, true, true, and three
        // LabelWidgetItem entries, two carrying 15.0 and one carrying 0.0. Its float argument is
        // 0.7f, the value after it is 21.75 rather than null, and the first two ProductCardState
        // flags are false.
        ProductCard(
            modifier = Modifier.size(164.dp),
            item = ProductCardItem(
                "41250",
                "41250",
                "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg",
                "Sample Brand",
                "MAGIC FINISH Makeup Mousse",
                "30 ml",
                "Pflege-Set",
                true,
                false,
                0.7f,
                21.75,
                false,
                19.77,
                "00,00 € / 100 ml",
                listOf(
                    ProductOption(
                        "Option_1",
                        "Option_1",
                        "AttrId1",
                        "AttrCode1",
                        "ProductId1",
                        listOf(
                            Swatch.ColorSwatch(true, "1", "ColorSwatch1", "#A4D65E"),
                            Swatch.ColorSwatch(false, "2", "ColorSwatch2", "#94C155"),
                            Swatch.ColorSwatch(true, "3", "ColorSwatch3", "#83AB4B"),
                            Swatch.ColorSwatch(true, "4", "ColorSwatch4", "#FFC445"),
                        )
                    )
                ),
                persistentListOf(
                    LabelWidgetItem("orange", "-15%", 15.0),
                    LabelWidgetItem("skin", "-15%", 15.0),
                    LabelWidgetItem("purple", "text", 0.0),
                )
            ),
            state = ProductCardState(false, false, ButtonState.Cta, false, InStockSubscriptionData(false, false)),
            onClick = {},
            onButtonClick = {},
            onFavouriteClick = {},
            onItemSwatchClick = { _, _ -> },
            inStockSubscriptionData = InStockSubscriptionData(false, false)
        )

        // The second card changes these values from the first: the float is 4.7f, null replaces
        // 21.75, and the option list and label list are both empty. It also sets the first two
        // ProductCardState flags to true. This card shows how ProductCard renders the null and
        // empty inputs.
        ProductCard(
            modifier = Modifier.size(164.dp),
            item = ProductCardItem(
                "41250",
                "41250",
                "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg",
                "Sample Brand",
                "MAGIC FINISH Makeup Mousse",
                "30 ml",
                "Pflege-Set",
                true,
                false,
                4.7f,
                null,
                false,
                19.77,
                "00,00 € / 100 ml",
                emptyList(),
                persistentListOf()
            ),
            state = ProductCardState(true, true, ButtonState.Cta, false, InStockSubscriptionData(false, false)),
            onClick = {},
            onButtonClick = {},
            onFavouriteClick = {},
            onItemSwatchClick = { _, _ -> },
            inStockSubscriptionData = InStockSubscriptionData(false, false)
        )

        // The third card matches the second except for the name ending in Lipstick and 20.0 in
        // place of 19.77. Its inStockSubscriptionData argument is (true, true), while the copy
        // inside state stays (false, false), so ProductCard receives two different values for that
        // data.
        ProductCard(
            modifier = Modifier.size(164.dp),
            item = ProductCardItem(
                "41250",
                "41250",
                "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg",
                "Sample Brand",
                "MAGIC FINISH Makeup Lipstick",
                "30 ml",
                "Pflege-Set",
                true,
                false,
                4.7f,
                null,
                false,
                20.0,
                "00,00 € / 100 ml",
                emptyList(),
                persistentListOf()
            ),
            state = ProductCardState(true, true, ButtonState.Cta, false, InStockSubscriptionData(false, false)),
            onClick = {},
            onButtonClick = {},
            onFavouriteClick = {},
            onItemSwatchClick = { _, _ -> },
            inStockSubscriptionData = InStockSubscriptionData(true, true)
        )

        // The fourth card repeats the first but has seven swatches instead of four, two of them
        // with a false flag. This shows the option area holding more swatches within the same 164
        // dp card.
        ProductCard(
            modifier = Modifier.size(164.dp),
            item = ProductCardItem(
                "41250",
                "41250",
                "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg",
                "Sample Brand",
                "MAGIC FINISH Makeup Mousse",
                "30 ml",
                "Pflege-Set",
                true,
                false,
                0.7f,
                21.75,
                false,
                19.77,
                "00,00 € / 100 ml",
                listOf(
                    ProductOption(
                        "Option_1",
                        "Option_1",
                        "AttrId1",
                        "AttrCode1",
                        "ProductId1",
                        listOf(
                            Swatch.ColorSwatch(true, "1", "ColorSwatch1", "#A4D65E"),
                            Swatch.ColorSwatch(false, "2", "ColorSwatch2", "#94C155"),
                            Swatch.ColorSwatch(true, "3", "ColorSwatch3", "#83AB4B"),
                            Swatch.ColorSwatch(true, "4", "ColorSwatch4", "#FFC445"),
                            Swatch.ColorSwatch(false, "5", "ColorSwatch5", "#E4AF3D"),
                            Swatch.ColorSwatch(true, "6", "ColorSwatch6", "#E02E84"),
                            Swatch.ColorSwatch(true, "7", "ColorSwatch7", "#C92976"),
                        )
                    )
                ),
                persistentListOf(
                    LabelWidgetItem("orange", "-15%", 15.0),
                    LabelWidgetItem("skin", "-15%", 15.0),
                    LabelWidgetItem("purple", "text", 0.0),
                )
            ),
            state = ProductCardState(false, false, ButtonState.Cta, false, InStockSubscriptionData(false, false)),
            onClick = {},
            onButtonClick = {},
            onFavouriteClick = {},
            onItemSwatchClick = { _, _ -> },
            inStockSubscriptionData = InStockSubscriptionData(false, false)
        )
    }
}

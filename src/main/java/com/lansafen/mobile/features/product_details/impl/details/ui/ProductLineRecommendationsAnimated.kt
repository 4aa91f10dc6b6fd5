/*
 * Renders the product-line recommendation section for a ProductRecommendationState, typed to run
 * with an AnimatedContentScope receiver. A Content state shows a titled ProductCarousel of its
 * product cards. A Loading state shows two carousel placeholders in a padded row. Any other state
 * emits nothing, so the section takes no space. Clicks reach onItemClick through a remembered
 * ProductLineRecommendationClick.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.extensions.testTagResource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.loading_items.productCarouselItemPlaceholder
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_card.ui.ProductCarousel
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductRecommendationState

internal class ProductLineRecommendationsAnimated(
    private val onItemClick: (item: ProductCardItem) -> Unit
) : @Composable AnimatedContentScope.(
    state: ProductRecommendationState
) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        state: ProductRecommendationState
    ) {
        when (state) {
            is ProductRecommendationState.Content -> {
                // The top padding uses the same section spacing as the Loading row, so both states
                // start at the same height. The test tag and the title below come from Android
                // resource ids.
                val modifier = Modifier
                    .padding(
                        top = ABDimens.sectionSpacing,
                    )
                    .testTagResource(2131886734)
                val title = stringResource(id = 2131886704)

                val items = state.productCardItems
                ProductCarousel(
                    modifier = modifier,
                    title = title,
                    items = items,
                    onItemClick = remember(key1 = onItemClick) {
                        ProductLineRecommendationClick(onItemClick)
                    }
                )
            }

            is ProductRecommendationState.Loading -> {
                // Two placeholders stand in for the carousel while loading; the row fills the full
                // width and starts at the content padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .wrapContentHeight()
                        .padding(
                            start = ABDimens.contentPadding,
                            top = ABDimens.sectionSpacing
                        )
                ) {
                    productCarouselItemPlaceholder()
                    productCarouselItemPlaceholder()
                }
            }

            else -> {
            }
        }
    }
}

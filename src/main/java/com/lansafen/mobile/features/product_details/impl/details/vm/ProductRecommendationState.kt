/*
 * Represents product recommendations as exactly one of four states, each also usable as a
 * ProductDetailsContentItem.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.product_card.model.ProductCardItem

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList

@Stable
sealed interface ProductRecommendationState : ProductDetailsContentItem {
    data object Loading : ProductRecommendationState
    data object Error : ProductRecommendationState
    data object Empty : ProductRecommendationState
    data class Content(val items: ImmutableList<ProductCardItem>) : ProductRecommendationState
}

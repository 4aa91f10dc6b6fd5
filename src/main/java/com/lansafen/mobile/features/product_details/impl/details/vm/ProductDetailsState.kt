package com.lansafen.mobile.features.product_details.impl.details.vm

import androidx.compose.runtime.Stable
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia
import kotlinx.collections.immutable.ImmutableList

/**
 * What the product details page shows: the first load, a failed load with its retry button, or
 * the product's sections.
 */
@Stable
sealed interface ProductDetailsState {

    data object Loading : ProductDetailsState

    data class Error(
        val reason: Reason,
        val refreshButtonState: ButtonState
    ) : ProductDetailsState {
        enum class Reason { GENERAL, NETWORK }
    }

    /**
     * The sections in their on-screen order below the header: media, swatches, custom options,
     * info, the web-page sections, payback, in-app block, recommendations, last seen and reviews.
     */
    data class Content(
        val header: Header,
        val productInfo: ProductDetailsContentItem.MediaCarousel,
        val additionalItems: ImmutableList<ProductDetailsContentItem.Option>,
        val sectionItems: ImmutableList<ProductDetailsContentItem.CustomOption>,
        val footerItem: ProductDetailsContentItem.InfoSection,
        val descriptionItem: ProductDetailsContentItem.AdditionalInfo.Description?,
        val ingredientsItem: ProductDetailsContentItem.AdditionalInfo.Ingredients?,
        val usageTipsItem: ProductDetailsContentItem.AdditionalInfo.UsageTips?,
        val paybackItem: ProductDetailsContentItem.PaybackSection?,
        val inAppBlockItem: ProductDetailsContentItem.InAppContentBlockSection?,
        val recommendationState: ProductRecommendationState,
        val seenProductsItem: ProductDetailsContentItem.SeenProductsCarousel?,
        val userReviewsState: UserReviewsState,
        val pictureFullScreen: PictureFullScreen,
        val mediaItems: ImmutableList<ProductMedia>,
        val checkout: Checkout,
        val inStockSubscriptionData: InStockSubscriptionData,
        val storeUrl: String
    ) : ProductDetailsState
}

/**
 * One-off actions the page reacts to, sent through the view model's action channel.
 */
sealed interface ProductDetailsViewModelAction

sealed interface ProductDetailsEvent : ProductDetailsViewModelAction {
    data class AuthenticationRequired(val reason: Reason) : ProductDetailsEvent {
        enum class Reason { ADD_TO_WISHLIST, TOGGLE_IN_STOCK_SUBSCRIPTION }
    }
}

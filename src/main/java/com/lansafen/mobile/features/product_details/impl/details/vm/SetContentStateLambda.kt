/*
 * Builds the product details content view state from data held on ProductDetailsViewModel. An
 * instance is itself a function from ProductDetailsMavericksState to a new state, so it can be
 * used wherever such a state transform is expected. Each call reads the parent product, the
 * selected child, the view model's managers and its cached recommendation and review states at
 * call time. It packs them, together with the constructor's shipment, payback, store and in-app
 * block values, into ProductDetailsState.Content.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.collections.removeFirstMatch
import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia
import com.lansafen.mobile.common.utils.time.formatDate
import com.lansafen.mobile.features.store_config.model.ShipmentConfiguration
import com.lansafen.mobile.features.store_config.model.calculateDeliveryDate
import kotlinx.collections.immutable.toImmutableList

/**
 * Constructor values are fixed per instance, while product data is read from the view model on
 * each call, so the same instance follows later changes of the selected child.
 */
internal class SetContentStateLambda(
    private val viewModel: ProductDetailsViewModel,
    private val shipmentConfiguration: ShipmentConfiguration,
    private val paybackEnabled: Boolean,
    private val storeCode: String,
    private val inAppContentBlockText: String?
) : (ProductDetailsMavericksState) -> ProductDetailsMavericksState {
    private val presaleDeliveryText = ""
    /**
     * Call this only after parentProduct and selectedChild are set on the view model, because both
     * are read directly. copy replaces only viewState, and every other state field keeps its
     * value.
     */
    override fun invoke(state: ProductDetailsMavericksState): ProductDetailsMavericksState {
        val product = viewModel.parentProduct
        val selectedChild = viewModel.selectedChild
        // Wishlist membership is looked up by the child's id, while the in-stock subscription
        // below is looked up by its sku.
        val isAddedInWishlist = viewModel.wishlistManager.containsProduct(selectedChild.id)
        val isPreSale = viewModel.presaleProduct != null
        val seenProducts = viewModel.seenProductsManager.getSeenProducts().toSeenProductsCarouselContentItem()
        // With a presale product the message is a fixed text. Otherwise it is the delivery date
        // computed from the shipment configuration and formatted for the view model's locale.
        val preSaleMessage = when {
            viewModel.presaleProduct != null -> {
                ""
            }

            else -> shipmentConfiguration.calculateDeliveryDate().formatDate(viewModel.locale)
        }
        val inStockSubscriptionState = viewModel.inStockSubscriptionManager.isSubscribed(selectedChild.sku)
        val showInStockSubscription = viewModel.shouldShowInStockSubscription()
        val recommendationItems = viewModel.recommendationState
        val userReviewsCarousel = viewModel.userReviewsState
        return state.copy(
            viewState = ProductDetailsState.Content(
                header = Header(
                    brandName = product.brand,
                    productName = product.name,
                    rating = product.rating,
                    totalRatings = product.totalRatings
                ),
                productInfo = ProductDetailsContentItem.MediaCarousel(
                    media = selectedChild.media.toImmutableList(),
                    labels = selectedChild.labels.sortedBy { it.priority }.mapNotNull { it.text }.toImmutableList(),
                ),
                additionalItems = product.options.mapNotNull { productOption ->
                    productOption.swatches.firstOrNull { swatch ->
                        selectedChild.configurations.any {
                            // For each product option, this picks the first swatch whose index
                            // equals the selected child's value for that option's attribute code,
                            // and mapNotNull drops options with no match. Example: an option with
                            // attrCode color, swatch indices 1 and 2, and a child configured with
                            // color=2 yields Option(option, swatch 2).
                            it.attributeCode == productOption.attrCode && it.value == swatch.index
                        }
                    }?.let { swatch -> ProductDetailsContentItem.Option(productOption, swatch) }
                }.toImmutableList(),
                sectionItems = productCustomOptionContentItems(selectedChild).toImmutableList(),
                footerItem = selectedChild.buildProductInfoSection(
                    shipmentConfiguration,
                    presaleDeliveryText,
                    isPreSale,
                    preSaleMessage
                ),
                descriptionItem = additionalDescriptionProductInfoItem(selectedChild),
                usageTipsItem = additionalUsageTipsProductInfoItem(selectedChild),
                ingredientsItem = additionalIngredientsProductInfoItem(selectedChild),
                seenProductsItem = seenProducts,
                userReviewsState = userReviewsCarousel,
                checkout = buildCheckout(selectedChild, isAddedInWishlist, isPreSale),
                inStockSubscriptionData = InStockSubscriptionData(
                    showAddInStockSubscription = showInStockSubscription,
                    inStockSubscriptionButtonState = ButtonState.Cta,
                    isInStockSubscriptionEnabled = inStockSubscriptionState
                ),
                paybackItem = if (!paybackEnabled) {
                    // The payback section is left out entirely when payback is disabled; otherwise
                    // it shows the child's base points.
                    null
                } else {
                    ProductDetailsContentItem.PaybackSection(selectedChild.paybackBasePoints)
                },
                storeUrl = selectedChild.formatStoreUrl(storeCode),
                pictureFullScreen = PictureFullScreen(
                    isFullScreenModeOn = false,
                    media = selectedChild.media.removeFirstMatch { it is ProductMedia.Video },
                    selectedItemUrl = null
                ),
                mediaItems = selectedChild.media.toImmutableList(),
                recommendationState = recommendationItems,
                inAppBlockItem = inAppContentBlockText?.let {
                    // The in-app content block section exists only when a text was supplied.
                    ProductDetailsContentItem.InAppContentBlockSection(it)
                }
            )
        )
    }
}

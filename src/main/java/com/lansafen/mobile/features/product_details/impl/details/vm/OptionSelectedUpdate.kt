/*
 * Rebuilds the product details content around the view model's currently selected child after an
 * option is picked. It reads the child, store configuration, wishlist, presale and subscription
 * state from the view model and rebuilds the child-dependent sections on top of the previous
 * content. It then puts the chosen option and swatch into the previous options list in place of
 * the matching entry.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.product.LabelsWidgetType
import com.lansafen.mobile.common.utils.collections.findAndReplace
import com.lansafen.mobile.common.utils.collections.removeFirstMatch
import com.lansafen.mobile.common.utils.time.formatDate
import com.lansafen.mobile.features.product_card.helper.productLabels
import com.lansafen.mobile.features.product_card.model.ProductOption
import com.lansafen.mobile.features.product_card.model.Swatch
import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia
import com.lansafen.mobile.features.store_config.model.calculateDeliveryDate
import kotlinx.collections.immutable.toImmutableList

internal class OptionSelectedUpdate(
    private val viewModel: ProductDetailsViewModel,
    private val option: ProductOption,
    private val swatch: Swatch,
) : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    /**
     * Runs with the view model as receiver, so its selected child, wishlist manager, store
     * settings and subscription manager are read directly.
     */
    override fun invoke(content: ProductDetailsState.Content) =
        with(viewModel) {
            // The content is built from selectedChild, not from the option argument, so the view
            // model must already point at the child for the new option when this runs.
            val childItem = selectedChild
            // The previous content is the base, so fields not rebuilt below carry over, including
            // the options list, until the chosen option is swapped in.
            val previewChildItem = content
            // Wishlist membership is looked up by the child's SKU and passed on to the checkout
            // section.
            val isInWishlist = wishlistManager.isInWishlist(childItem.sku)
            val storeConfig = storeConfiguration
            // The payback section appears only when the store enables payback and this child is
            // eligible; otherwise paybackSection is set to null.
            val showPaybackSection = storeConfig.isPaybackEnabled && childItem.isPaybackEligible
	            // True whenever the view model holds a presale product, whatever child is
	            // selected; it shapes the shipment date, info section and checkout.
	            val isPreSaleProduct = presaleProduct != null
	            // Presale products get an empty shipment date; others get the store's computed
	            // delivery date, formatted in the store locale.
	            val shipmentDate = when (isPreSaleProduct) {
	                true -> ""
	                else -> storeConfig.shipmentConfiguration.calculateDeliveryDate().formatDate(storeLocale)
            }
            // The subscription button starts in its call-to-action state with its enabled flag
            // taken from the child's product id. The full-screen gallery is closed, its selected
            // URL is cleared, and its media is the child's media with the first video item
            // removed.
            val productDetailsContentItem = previewChildItem.copy(
                mediaCarousel = ProductDetailsContentItem.MediaCarousel(
                    mediaCarousel = childItem.media.toImmutableList(),
                    labels = productLabels(childItem.labels, LabelsWidgetType.PDP),
                ),
                customOptions = childItem.customOptionItems().toImmutableList(),
                infoSection = childItem.buildInfoSection(
                    shipmentDateConfig = storeConfig.shipmentConfiguration,
                    "",
                    isPreSaleProduct = isPreSaleProduct,
                    shipmentDate = shipmentDate,
                ),
                description = childItem.descriptionItem(),
                usageTips = childItem.usageTipsItem(),
                ingredients = childItem.ingredientsItem(),
                checkout = buildCheckout(childItem, isInWishlist, isPreSaleProduct),
	                inStockSubscription = InStockSubscriptionData(
	                    showAddInStockSubscription = shouldShowInStockSubscription(),
	                    inStockSubscriptionButtonState = ButtonState.Cta,
	                    isInStockSubscriptionEnabled = inStockSubscriptionManager.isInStockSubscribed(
	                        productId = childItem.productId,
	                    ),
	                ),
	                paybackSection = if (showPaybackSection) {
	                    // Points shown are the selected child's own payback points.
	                    ProductDetailsContentItem.PaybackSection(
	                        paybackPoints = childItem.paybackPoints,
	                    )
	                } else {
	                    null
	                },
	                storeUrl = childItem.formatStoreUrl(storeConfig.storeCode),
                pictureFullScreen = previewChildItem.pictureFullScreen.copy(
                    isFullScreenModeOn = false,
                    selectedItemUrl = null,
                    media = childItem.media.removeFirstMatch { it is ProductMedia.Video },
                ),
            )
            // The options list is taken from the previous content, with the selected option replaced.
            productDetailsContentItem.copy(
                options = previewChildItem.options.findAndReplace(
	                    predicate = OptionMatchPredicate(option),
	                    ProductDetailsContentItem.Option(
                            option = option,
	                        swatch = swatch,
	                    ),
	                ).toImmutableList(),
	            )
	        }
	}

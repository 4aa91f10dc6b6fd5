/*
 * Defines the closed set of item kinds that make up the product details content, each a data class
 * holding what one section shows. Because the interface is sealed, a when over these items can
 * cover every kind without an else branch.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia
import com.lansafen.mobile.features.product_card.model.ProductCardItem

import com.lansafen.mobile.features.product_card.model.ProductOption
import com.lansafen.mobile.features.product_card.model.Swatch
import com.lansafen.mobile.features.product_details.impl.details.models.ProductCustomOption
import com.lansafen.mobile.features.product_details.impl.details.models.ProductDetails

import kotlinx.collections.immutable.ImmutableList

sealed interface ProductDetailsContentItem {
    /**
     * Nested sealed group for sections that carry only a product sku, so they can be matched as a
     * group or one by one.
     */
    sealed class AdditionalInfo : ProductDetailsContentItem {
        data class Description(
            val sku: String
        ) : AdditionalInfo()

        data class Ingredients(
            val sku: String
        ) : AdditionalInfo()

        data class UsageTips(
            val sku: String
        ) : AdditionalInfo()
    }

    /**
     * selectedValue is nullable, so a custom option can exist with no value chosen, unlike Option,
     * whose swatch is required.
     */
    data class CustomOption(
        val customOption: ProductCustomOption,
        val selectedValue: ProductCustomOption.Value?
    ) : ProductDetailsContentItem

    data class Option(
        val option: ProductOption,
        val selectedSwatch: Swatch
    ) : ProductDetailsContentItem

    /**
     * exPrice, volumeTag, normPriceTag and priceExpiryStatus are nullable, so the section can
     * appear without an old price or those tags.
     */
    data class InfoSection(
        val descriptionHTMLBody: String,
        val estimatedDeliveryDate: String,
        val presaleDeliveryText: String,
        val availability: ProductDetails.Availability,
        val isFreeShipmentAvailable: Boolean,
        val priceExpiryStatus: ProductDetails.PriceExpiryStatus?,
        val articleNumber: String,
        val volumeTag: String?,
        val normPriceTag: String?,
        val exPrice: Double?,
        val currentPrice: Double
    ) : ProductDetailsContentItem

    data class InAppContentBlockSection(
        val id: String
    ) : ProductDetailsContentItem

    data class PaybackSection(
        val paybackPoints: Int
    ) : ProductDetailsContentItem

    /**
     * ImmutableList lets Compose treat the carousel's lists as stable.
     */
    data class MediaCarousel(
        val media: ImmutableList<ProductMedia>,
        val labels: ImmutableList<String>
    ) : ProductDetailsContentItem

    data class SeenProductsCarousel(
        val items: ImmutableList<ProductCardItem>
    ) : ProductDetailsContentItem
}

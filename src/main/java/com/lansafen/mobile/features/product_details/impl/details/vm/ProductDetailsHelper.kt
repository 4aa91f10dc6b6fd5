/*
 * Turns a loaded ProductDetails into what the details screen shows: availability, the add-to-cart
 * button state, the info section, optional extra-info entries, custom options, the seen-products
 * carousel, review data and a shareable store link. resolveAvailability feeds both buildCheckout
 * and buildProductInfoSection. effectivePrice is the one price source for availability, the
 * free-shipment check, the shown price and review data. The info section also reads the current
 * clock to work out the price-expiry status.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.product_card.helper.toProductCardItem
import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.features.product_details.impl.details.models.ProductDetails
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData
import com.lansafen.mobile.features.store_config.model.ShipmentConfiguration

import kotlinx.collections.immutable.toImmutableList

/**
 * Resolves the product's availability from its stock state, price, available quantity
 * and the presale flag.
 */
internal fun resolveAvailability(
    product: ProductDetails,
    presaleEnabled: Boolean
): ProductDetails.Availability =
    when {
        // Order matters here: a false stock flag or a price at or below 0.0 wins over every later
        // case, so a bundle priced 0.0 is still out of stock.
        !product.isInStock || effectivePrice(product) <= 0.0 -> ProductDetails.Availability.OUT_OF_STOCK
        // Bundles skip the quantity checks, so a bundle whose availableQuantity is null is still
        // in stock.
        product.productType == ProductDetails.ProductType.BUNDLE -> ProductDetails.Availability.IN_STOCK
        // Exactly 0.0 means back soon, while null on the next line means out of stock; presale
        // applies only when the quantity is neither of these.
        product.availableQuantity == 0.0 -> ProductDetails.Availability.SOON_IN_STOCK
        product.availableQuantity == null -> ProductDetails.Availability.OUT_OF_STOCK
        presaleEnabled -> ProductDetails.Availability.PRESALE
        else -> ProductDetails.Availability.IN_STOCK
    }

internal fun buildCheckout(
    product: ProductDetails,
    isFavorite: Boolean,
    presaleEnabled: Boolean
): Checkout {
    // Out-of-stock, and any availability not listed here, disables the button.
    val buttonState = when (resolveAvailability(product, presaleEnabled)) {
        ProductDetails.Availability.IN_STOCK,
        ProductDetails.Availability.SOON_IN_STOCK,
        ProductDetails.Availability.PRESALE -> ButtonState.Cta
        else -> ButtonState.Disabled
    }
    return Checkout(addToCartButtonState = buttonState, isInWishlist = isFavorite)
}

/**
 * A special price wins over the regular one; with neither set the price is 0.0, which
 * resolveAvailability treats as out of stock.
 */
internal fun effectivePrice(product: ProductDetails): Double =
    product.specialPrice ?: product.regularPrice ?: 0.0

/**
 * Each option starts with its first value preselected, or null when the option has no values.
 */
internal fun productCustomOptionContentItems(
    product: ProductDetails
): MutableList<ProductDetailsContentItem.CustomOption> =
    product.customOptions.mapTo(mutableListOf()) { option ->
        ProductDetailsContentItem.CustomOption(
            customOption = option,
            selectedValue = option.values.firstOrNull()
        )
    }

/**
 * This and the next two builders return null when their text is blank, so the caller can leave
 * that entry out.
 */
internal fun additionalDescriptionProductInfoItem(
    product: ProductDetails
): ProductDetailsContentItem.AdditionalInfo.Description? =
    if (product.description.isNotBlank()) {
        ProductDetailsContentItem.AdditionalInfo.Description(sku = product.sku)
    } else {
        null
    }

internal fun additionalIngredientsProductInfoItem(
    product: ProductDetails
): ProductDetailsContentItem.AdditionalInfo.Ingredients? =
    if (!product.ingredients.isNullOrBlank()) {
        ProductDetailsContentItem.AdditionalInfo.Ingredients(sku = product.sku)
    } else {
        null
    }

internal fun additionalUsageTipsProductInfoItem(
    product: ProductDetails
): ProductDetailsContentItem.AdditionalInfo.UsageTips? =
    if (!product.usageTips.isNullOrBlank()) {
        ProductDetailsContentItem.AdditionalInfo.UsageTips(sku = product.sku)
    } else {
        null
    }

internal fun ProductDetails.buildProductInfoSection(
    shipmentConfiguration: ShipmentConfiguration,
    presaleDeliveryText: String?,
    presaleEnabled: Boolean,
    freeDeliveryDate: String?
): ProductDetailsContentItem.InfoSection {
    val availability = resolveAvailability(this, presaleEnabled)
    // Free shipping needs the feature enabled and then either a price at or above the threshold or
    // at least one shared category; product category ids are turned into strings to match the
    // configured ids.
    val isFreeDeliveryAvailable = if (!shipmentConfiguration.isFreeShipmentEnabled) {
        false
    } else {
        effectivePrice(this) >= shipmentConfiguration.freeShipmentThreshold ||
            categoryIds.map { it.toString() }.intersect(shipmentConfiguration.freeShipmentCategoryIds.toSet()).isNotEmpty()
    }
    val expiryStatus = validTo?.let { expiry ->
        val expiryMillis = expiry.time
        // With no start date the window has no lower bound, so only validTo limits it.
        val validFromMillis = validFrom?.time ?: Long.MIN_VALUE
        val nowMillis = System.currentTimeMillis()

        // Outside the validity window no status is given; with validTo two hours ahead the result
        // is ExpiresSoonAt, and with two days ahead it is ExpiresAt.
        if (nowMillis < validFromMillis || nowMillis > expiryMillis) {
            null
        } else if (expiryMillis - nowMillis < 86_400_000L) { // less than one day left
            ProductDetails.PriceExpiryStatus.ExpiresSoonAt(expiryMillis)
        } else {
            ProductDetails.PriceExpiryStatus.ExpiresAt(expiryMillis)
        }
    }
    val price = effectivePrice(this)
    // The old price appears only when it differs from the effective price; with no special price
    // the two are equal, so it is null.
    val oldPrice = regularPrice?.takeIf { it != price }
    return ProductDetailsContentItem.InfoSection(
        descriptionHTMLBody = description,
        estimatedDeliveryDate = freeDeliveryDate.orEmpty(),
        presaleDeliveryText = presaleDeliveryText.orEmpty(),
        availability = availability,
        isFreeShipmentAvailable = isFreeDeliveryAvailable,
        priceExpiryStatus = expiryStatus,
        articleNumber = sku,
        volumeTag = volumeTag,
        normPriceTag = basePrice,
        exPrice = oldPrice,
        currentPrice = effectivePrice(this)
    )
}

/**
 * An empty list gives null, so no empty carousel is added.
 */
internal fun List<ProductCard>.toSeenProductsCarouselContentItem():
    ProductDetailsContentItem.SeenProductsCarousel? =
    if (isEmpty()) null else ProductDetailsContentItem.SeenProductsCarousel(
        items = map { it.toProductCardItem() }.toImmutableList()
    )

/**
 * Uses the first media item's thumbnail, or null when there is no media.
 */
internal fun ProductDetails.toProductData(): ProductData = ProductData(
    id = id,
    sku = sku,
    name = name,
    brand = brand,
    imageUrl = media.getOrNull(0)?.thumbnailUrl,
    category = categoryPath,
    price = effectivePrice(this)
)

internal fun ProductDetails.formatStoreUrl(storeCode: String): String {
    // Square brackets are percent-encoded as %5B and %5D; other characters are left as they are.
    val url = storeUrls.find { it.storeCode == storeCode }?.url
        ?.replace("[", "%5B")
        ?.replace("]", "%5D")
    // With no link for this store code the result is an empty string; otherwise it is the product
    // name and the URL on separate lines.
    return if (url.isNullOrEmpty()) "" else "%s\n%s".format(name, url)
}

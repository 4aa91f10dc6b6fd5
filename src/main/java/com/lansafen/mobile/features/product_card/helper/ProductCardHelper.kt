/*
 * Maps a remote product card to the domain ProductCard, then to the ProductCardItem the card UI
 * shows, where the displayed prices are picked.
 */
package com.lansafen.mobile.features.product_card.helper

import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_card.model.ProductLabel
import com.lansafen.mobile.features.product_card.model.ProductOption
import com.lansafen.mobile.features.product_card.model.Swatch
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductOptionRemote
import kotlinx.collections.immutable.toImmutableList

/**
 * A card without a regular price cannot be shown, so it maps to null.
 */
fun ProductCardRemote.toProductCard(): ProductCard? {
    // The elvis return exits before the card is built when regularPrice is null; other missing
    // fields get defaults, such as empty strings and rating 0.
    return ProductCard(
        id = id,
        sku = sku,
        name = name,
        brand = brand.orEmpty(),
        applicationType = applicationType.orEmpty(),
        isInStock = isInStock,
        hasCustomOptions = hasCustomOptions,
        rating = rating ?: 0f,
        imageUrl = imageUrl.orEmpty(),
        regularPrice = regularPrice ?: return null,
        specialPrice = specialPrice,
        minimumPrice = minimumPrice,
        volumeTag = volumeTag,
        normPriceTag = normPriceTag,
        options = options.map { it.toProductOption() },
        labels = labels.map { ProductLabel(it.text, it.type, it.percent, it.priority, it.isBadge) }
    )
}

/**
 * Each option value becomes a color or image swatch keeping its stock flag, index and label; the
 * when is an expression, so it must cover every remote swatch kind.
 */
fun ProductOptionRemote.toProductOption(): ProductOption =
    ProductOption(
        id = id,
        label = label,
        attrId = attrId,
        attrCode = attrCode,
        productId = productId,
        swatches = values.map { value ->
            when (val swatch = value.swatch) {
                is ProductOptionRemote.Value.Swatch.ColorSwatch ->
                    Swatch.ColorSwatch(value.isInStock, value.index, value.label, swatch.colorHex)

                is ProductOptionRemote.Value.Swatch.ImageSwatch ->
                    Swatch.ImageSwatch(value.isInStock, value.index, value.label, swatch.imageUrl)
            }
        }
    )

/**
 * A special price below the regular one becomes the current price, with the regular one shown as
 * the former price. A minimum price (configurable products) is shown as a "from" price.
 */
fun ProductCard.toProductCardItem(): ProductCardItem {
    // Example: regular 20.0 and special 15.0 give exPrice 20.0 and currentPrice 15.0; a special of
    // 25.0 is not a discount, so currentPrice is 20.0 and exPrice null. A minimumPrice of 12.0
    // overrides both as currentPrice.
    val discounted = specialPrice != null && specialPrice < regularPrice
    // Labels are sorted by ascending priority here, which sets their order on the card.
    return ProductCardItem(
        id = id,
        sku = sku,
        imageUrl = imageUrl,
        brand = brand,
        name = name,
        volume = volumeTag.orEmpty(),
        applicationType = applicationType,
        isInStock = isInStock,
        hasCustomOptions = hasCustomOptions,
        rating = rating,
        exPrice = if (discounted) regularPrice else null,
        isPriceRange = minimumPrice != null,
        currentPrice = minimumPrice ?: if (discounted) specialPrice!! else regularPrice,
        pricePerUnit = normPriceTag,
        options = options,
        labels = labels.sortedBy { it.priority }.toImmutableList()
    )
}

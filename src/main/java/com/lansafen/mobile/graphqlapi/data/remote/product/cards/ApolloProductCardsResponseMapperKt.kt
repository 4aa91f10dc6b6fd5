/*
 * Converts a ProductCard GraphQL fragment into a ProductCardRemote. Option values, labels and
 * media entries that lack required fields are dropped one at a time instead of failing the whole
 * card.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.cards

import com.lansafen.graphql.fragment.ProductCard
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductLabelRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductMediaRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductOptionRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductTypeRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.toSwatch
import com.lansafen.mobile.graphqlapi.utils.addHttpsScheme

fun ProductCard.toProductCardRemote(): ProductCardRemote {
    val options = options.map { option ->
        ProductOptionRemote(
            option.id,
            null,
            null,
            "",
            null,
            option.values.map { value ->
                val swatch = toSwatch(type = value.swatch?.type, value = value.swatch?.value)
                // The labelled return exits only the inner values lambda. A value without an
                // index, label or swatch becomes null and is filtered out, while its option is
                // kept, possibly with an empty values list. A missing stock flag counts as out of
                // stock.
                ProductOptionRemote.Value(
                    index = value.valueIndex ?: return@map null,
                    label = value.label ?: return@map null,
                    isInStock = value.isInStock == true,
                    swatch = swatch ?: return@map null
                )
            }.filterNotNull()
        )
    }

    // A null labels list gives an empty list, and null entries are skipped. A missing priority
    // becomes Int.MAX_VALUE, and a missing badge flag becomes false.
    val labels = this.labels
        ?.mapNotNull { label ->
            if (label == null) return@mapNotNull null
            ProductLabelRemote(
                text = label.text,
                type = label.type,
                percent = label.percent,
                priority = label.priority ?: Int.MAX_VALUE,
                isBadge = label.badge ?: false
            )
        }.orEmpty()


    // Only "image" and "navconnect-video" entries are kept. A video whose embed URL is null after
    // addHttpsScheme is dropped.
    val media = this.gallery.mapNotNull { map ->
        when (map.type) {
            "image" -> ProductMediaRemote.Image(
                jpegFullUrl = map.full.addHttpsScheme(),
                jpegThumbnailUrl = map.thumbnail.addHttpsScheme(),
                webpFullUrl = map.webpFull.addHttpsScheme(),
                webpThumbnailUrl = map.webpThumbnail.addHttpsScheme()
            )

            "navconnect-video" -> ProductMediaRemote.Video(
                jpegFullUrl = map.full.addHttpsScheme(),
                jpegThumbnailUrl = map.thumbnail.addHttpsScheme(),
                webpFullUrl = map.webpFull.addHttpsScheme(),
                webpThumbnailUrl = map.webpThumbnail.addHttpsScheme(),
                videoUrl = map.embedUrl.addHttpsScheme() ?: return@mapNotNull null
            )

            else -> null
        }
    }

    val image = this.productImage

    // Only "bundle" is recognised; any other type, including null, maps to UNDEFINED.
    val productType = when (this.type) {
        "bundle" -> ProductTypeRemote.BUNDLE
        else -> ProductTypeRemote.UNDEFINED
    }

    // Rating prefers the review summary average; otherwise the raw rating is scaled from a 0 to
    // 100 range to 0 to 5, so 80 gives 4.0. The WebP retina image wins over the plain retina one.
    // Custom options count if the card or any child has them.
    return ProductCardRemote(
        id = this.id,
        sku = this.sku,
        name = this.name,
        brand = this.brand,
        productType = productType,
        applicationType = this.applicationType?.toString(),
        rating = this.reviewsSummary?.averageRating?.toFloat()
            ?: this.rating?.let { (it / 100f) * 5f },
        imageUrl = (image?.retinaWebp ?: image?.retina).addHttpsScheme(),
        regularPrice = this.price.regular,
        specialPrice = this.price.special,
        minimumPrice = this.price.minPrice,
        normPriceTag = baseprice,
        isInStock = stock?.isInStock == true,
        availableQuantity = stock?.qty,
        volumeTag = volume,
        options = options,
        labels = labels,
        media = media,
        hasCustomOptions = this.hasCustomOptions == true || children.any { it.hasCustomOptions == true }
    )
}

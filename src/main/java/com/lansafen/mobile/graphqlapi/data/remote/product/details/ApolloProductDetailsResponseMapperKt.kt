/*
 * Helpers shared by the parent and child mapping paths that turn ProductBase fragment fields into
 * remote models. Incomplete input is dropped, or given defaults, instead of raising errors.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

import com.lansafen.graphql.fragment.ProductBase
import com.lansafen.mobile.common.utils.strings.parseIntOrNull
import com.lansafen.mobile.graphqlapi.utils.addHttpsScheme

/**
 * The field is stringified and split on commas, and each piece goes through parseIntOrNull. Pieces
 * that yield null are dropped, and a missing field gives an empty list.
 */
fun ProductBase.toCategoryIds() = categoryIds?.toString()
    ?.split(",")
    ?.mapNotNull { categoryId ->
        parseIntOrNull(categoryId)
    }
    .orEmpty()

/**
 * The receiver is nullable, so missing content data still yields an info object with all three
 * fields null.
 */
fun ProductBase.ContentData?.toAdditionalInfo(): ProductAdditionalInfoRemote {
    return ProductAdditionalInfoRemote(
        ingredients = this?.ingredients,
        usageTips = this?.directions?.toString(),
        description = this?.longDescription?.toString()
    )
}

/**
 * Only "image" and "navconnect-video" entries produce media. Image URLs pass through
 * addHttpsScheme as they are, but a video is skipped when its embed URL comes back null.
 */
fun toMedia(galleryItem: ProductBase.Gallery): ProductMediaRemote? {
    return when (galleryItem.type) {
        "image" -> ProductMediaRemote.Image(
            jpegFullUrl = galleryItem.full.addHttpsScheme(),
            jpegThumbnailUrl = galleryItem.thumbnail.addHttpsScheme(),
            webpFullUrl = galleryItem.webpFull.addHttpsScheme(),
            webpThumbnailUrl = galleryItem.webpThumbnail.addHttpsScheme()
        )

        "navconnect-video" -> {
            val url = galleryItem.embedUrl.addHttpsScheme()
                ?: return null // Skip invalid video
            ProductMediaRemote.Video(
                jpegFullUrl = galleryItem.full.addHttpsScheme(),
                jpegThumbnailUrl = galleryItem.thumbnail.addHttpsScheme(),
                webpFullUrl = galleryItem.webpFull.addHttpsScheme(),
                webpThumbnailUrl = galleryItem.webpThumbnail.addHttpsScheme(),
                videoUrl = url
            )
        }

        else -> null // Skip unknown types
    }
}

/**
 * A missing priority becomes Int.MAX_VALUE, which places unprioritised labels after every explicit
 * priority in an ascending order; a null badge flag means false.
 */
fun ProductBase.Label.toLabel() = ProductLabelRemote(
    text = text,
    type = type,
    percent = percent,
    priority = priority ?: Int.MAX_VALUE,
    isBadge = badge == true
)

/**
 * An option is dropped when it is null, lacks a title or optionId, or has no values list at all. A
 * value is dropped when any of its four fields is missing. An option whose values are all dropped
 * is kept with an empty list.
 */
fun List<ProductBase.CustomOption?>.toCustomOptions(): List<ProductCustomOptionRemote> {
    return mapNotNull { customOption ->
        customOption ?: return@mapNotNull null
        val title = customOption.title ?: return@mapNotNull null
        val optionId = customOption.optionId ?: return@mapNotNull null
        val values = customOption.values?.mapNotNull { value ->
            value ?: return@mapNotNull null
            val title = value.title ?: return@mapNotNull null
            val price = value.price ?: return@mapNotNull null
            val priceType = value.priceType ?: return@mapNotNull null
            val optionTypeId = value.optionTypeId ?: return@mapNotNull null
            ProductCustomOptionRemote.Value(
                title = title,
                price = price,
                priceType = priceType,
                optionTypeId = optionTypeId
            )
        } ?: return@mapNotNull null
        ProductCustomOptionRemote(
            title = title,
            optionId = optionId,
            values = values
        )
    }
}

/*
 * Converts a remote product card from listing or search results into the lighter database card
 * row. It shares the media and label layout of the details converter and reuses
 * toProductDatabaseOption, so card options use the same swatch encoding as full products. A
 * missing brand is stored as an empty string, and the remote normPriceTag is stored as basePrice.
 */
package com.lansafen.mobile.repositories.impl.helpers

import com.lansafen.mobile.database.api.table.ProductDatabaseCard
import com.lansafen.mobile.database.api.table.ProductDatabaseLabel
import com.lansafen.mobile.database.api.table.ProductDatabaseMedia
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductMediaRemote

/**
 * The id is parsed with toLong and fails on non-numeric text. The product type is stored as its
 * enum name.
 */
internal fun ProductCardRemote.toProductDatabaseCard(): ProductDatabaseCard {
    return ProductDatabaseCard(
        id = id.toLong(),
        sku = sku,
        name = name,
        brand = brand.orEmpty(),
        productType = productType.name,
        rating = rating,
        isInStock = isInStock,
        availableQuantity = availableQuantity,
        regularPrice = regularPrice,
        specialPrice = specialPrice,
        volumeTag = volumeTag,
        basePrice = normPriceTag,
        options = options.map { it.toProductDatabaseOption() },
        media = media.map {
            // As in the details converter, Image entries store a null videoUrl and Video entries
            // keep theirs.
            ProductDatabaseMedia(
                jpegFullUrl = it.jpegFullUrl,
                jpegThumbnailUrl = it.jpegThumbnailUrl,
                webpFullUrl = it.webpFullUrl,
                webpThumbnailUrl = it.webpThumbnailUrl,
                videoUrl = when(it) {
                    is ProductMediaRemote.Image -> null
                    is ProductMediaRemote.Video -> it.videoUrl
                }
            )
        },
        labels = labels.map {
            // Labels are copied in received order.
            ProductDatabaseLabel(
                text = it.text,
                type = it.type,
                percent = it.percent,
                priority = it.priority,
                isBadge = it.isBadge
            )
        }
    )
}

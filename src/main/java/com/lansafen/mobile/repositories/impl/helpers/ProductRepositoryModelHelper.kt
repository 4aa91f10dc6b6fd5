/*
 * Converts product data between three forms: remote GraphQL details become database rows through
 * toProductDatabase, and database rows become the repository model through
 * toProductRepositoryModel. Options go through toProductDatabaseOption, which the search helper
 * also calls, so every option is stored with the same swatch layout. Both converters recurse into
 * child products and keep list order. The functions are pure mappings with no shared state, so the
 * order of calls does not matter. The read side depends on how the write side encodes product
 * type, media videos and swatches.
 */
package com.lansafen.mobile.repositories.impl.helpers

import com.lansafen.mobile.database.api.table.ProductDatabase
import com.lansafen.mobile.database.api.table.ProductDatabaseAdditionalInfo
import com.lansafen.mobile.database.api.table.ProductDatabaseConfiguration
import com.lansafen.mobile.database.api.table.ProductDatabaseCustomOption
import com.lansafen.mobile.database.api.table.ProductDatabaseLabel
import com.lansafen.mobile.database.api.table.ProductDatabaseMedia
import com.lansafen.mobile.database.api.table.ProductDatabaseOption
import com.lansafen.mobile.database.api.table.ProductDatabaseStoreUrl
import com.lansafen.mobile.features.product_card.model.ProductLabel
import com.lansafen.mobile.features.product_card.model.ProductOption
import com.lansafen.mobile.features.product_card.model.Swatch
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductDetailsRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductMediaRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductOptionRemote
import com.lansafen.mobile.repositories.api.model.ProductConfigurationRepository
import com.lansafen.mobile.repositories.api.model.ProductCustomOptionRepository
import com.lansafen.mobile.repositories.api.model.ProductMediaRepository
import com.lansafen.mobile.repositories.api.model.ProductRepositoryModel
import com.lansafen.mobile.repositories.impl.youTubeVideoIdPattern

/**
 * Builds the repository model from a stored row. Null rating, rating count, description and
 * category path become defaults. Media, options and children are rebuilt from their flattened
 * stored form, and children are converted recursively.
 */
internal fun ProductDatabase.toProductRepositoryModel(): ProductRepositoryModel {
    // build identity
    val productId = id.toString()

    // build type
    val type = if (productType == "BUNDLE") {
        ProductRepositoryModel.ProductType.BUNDLE
    } else {
        ProductRepositoryModel.ProductType.UNDEFINED
    }

    // build rating data
    val calculatedRating = rating ?: 0f
    // Nulls become zero, so the model never holds a missing count; for example, a row with rating
    // null and totalRatings null yields 0f and 0.
    val calculatedTotalRatings = totalRatings ?: 0
    val calculatedDescription = description.orEmpty()

    // build media
    val calculatedMedia = media.mapNotNull {
        (it.webpFullUrl ?: it.jpegFullUrl)?.let { fullUrl ->
            val videoUrl = it.videoUrl
            // Each media entry needs a full URL, with WebP preferred over JPEG, or it is dropped.
            // When there is no video URL, the full URL is passed as the image's thumbnailUrl.
            if (videoUrl == null) {
                ProductMediaRepository.Image(thumbnailUrl = fullUrl)
            } else {
                // find() searches anywhere in the URL, and group(1) takes the pattern's first
                // capture group as the video id.
                val matcher = youTubeVideoIdPattern.matcher(videoUrl)
                val videoId = if (matcher.find()) matcher.group(1) else null

                // If a video URL does not yield an id, the whole entry is dropped rather than
                // shown as an image; for example, an entry with a WebP URL and a non-matching
                // video URL disappears from the media list.
                if (videoId != null) {
                    ProductMediaRepository.Video(fullUrl, videoId)
                } else {
                    null
                }
            }
        }
    }

    // build additional info
    val calculatedAdditionalInfo = additionalInfo

    // build configurations
    val calculatedConfigurations = configurations.map {
        // Configurations are copied one to one in their original order.
        ProductConfigurationRepository(
            value = it.value,
            attributeCode = it.attributeCode
        )
    }

    // build options
    val calculatedOptions = options.map { option ->
        ProductOption(
            id = option.id,
            label = option.label,
            attrId = option.attrId,
            attrCode = option.attrCode,
            productId = option.productId,
            swatches = option.values.map {
                // The swatch kind is chosen by whether colorHex is present, which matches how
                // toProductDatabaseOption stores exactly one of colorHex or imageUrl. A null
                // colorHex gives an image swatch whose missing URL becomes an empty string.
                // Otherwise a color swatch is built and any imageUrl is ignored.
                when (val colorHex = it.colorHex) {
                    null -> Swatch.ImageSwatch(
                        isInStock = it.isInStock,
                        index = it.index,
                        label = it.label,
                        imageUrl = it.imageUrl ?: ""
                    )

                    else -> Swatch.ColorSwatch(
                        isInStock = it.isInStock,
                        index = it.index,
                        label = it.label,
                        colorHex = colorHex
                    )
                }
            }
        )
    }

    // build custom options
    val calculatedCustomOptions = customOptions.map { option ->
        ProductCustomOptionRepository(
            title = option.title,
            optionId = option.optionId,
            values = option.values.map {
                // Custom option values are copied field for field, keeping price and priceType
                // unchanged.
                ProductCustomOptionRepository.Value(
                    title = it.title,
                    price = it.price,
                    priceType = it.priceType,
                    optionTypeId = it.optionTypeId
                )
            }
        )
    }

    // build children
    val calculatedChildren = children.mapNotNull { it?.toProductRepositoryModel() }

    // build labels
    val calculatedLabels = labels.map {
        // Labels keep their stored order; priority is carried over but not used for sorting here.
        ProductLabel(
            text = it.text,
            type = it.type,
            percent = it.percent,
            priority = it.priority,
            isBadge = it.isBadge
        )
    }

    // build urls
    val calculatedUrls = storeUrls.map {
        ProductRepositoryModel.StoreUrl(
            storeCode = it.storeCode,
            url = it.url
        )
    }

    // The additional info fields are flattened into top-level model fields. createdTime and
    // lastDetailedRequestTime come straight from the row.
    return ProductRepositoryModel(
        id = productId,
        sku = sku,
        brand = brand,
        productType = type,
        name = name,
        rating = calculatedRating,
        totalRatings = calculatedTotalRatings,
        description = calculatedDescription,
        media = calculatedMedia,
        ingredients = calculatedAdditionalInfo.ingredients,
        usageTips = calculatedAdditionalInfo.usageTips,
        additionalDescription = calculatedAdditionalInfo.description,
        isInStock = isInStock,
        regularPrice = regularPrice,
        specialPrice = specialPrice,
        validFrom = specialPriceValidFrom,
        validTo = specialPriceValidTo,
        availableQuantity = availableQuantity,
        categoryIds = categoryIds,
        volumeTag = volumeTag,
        basePrice = basePrice,
        options = calculatedOptions,
        configurations = calculatedConfigurations,
        customOptions = calculatedCustomOptions,
        children = calculatedChildren,
        labels = calculatedLabels,
        isPaybackEnabled = isPaybackEnabled,
        paybackBasePoints = paybackBasePoints,
        metaTitle = metaTitle,
        storeUrls = calculatedUrls,
        categoryPath = categoryPath.orEmpty(),
        createdTime = createdTime,
        lastDetailedRequestTime = lastDetailedRequestTime
    )
}

/**
 * Builds a database row from remote details. The product id and each category id are parsed with
 * toLong, which throws NumberFormatException on non-numeric text. The product type is stored as
 * its enum name, the value compared when reading back. Children are converted recursively.
 * createdTime and lastDetailedRequestTime are not passed by this call.
 */
internal fun ProductDetailsRemote.toProductDatabase(): ProductDatabase {
    return ProductDatabase(
        id = id.toLong(),
        sku = sku,
        name = name,
        brand = brand,
        productType = productType.name,
        rating = rating,
        totalRatings = totalRatings,
        media = media.map {
            // The sealed media type is flattened into a nullable videoUrl: an Image stores null,
            // and that null is what the read side uses to rebuild an image.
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
        description = description,
        additionalInfo = ProductDatabaseAdditionalInfo(
            ingredients = additionalInfo.ingredients,
            usageTips = additionalInfo.usageTips,
            description = additionalInfo.description
        ),
        isInStock = isInStock,
        availableQuantity = availableQuantity,
        categoryIds = categoryIds.map { it.toLong() },
        regularPrice = regularPrice,
        specialPrice = specialPrice,
        specialPriceValidFrom = specialPriceValidFrom,
        specialPriceValidTo = specialPriceValidTo,
        volumeTag = volumeTag,
        basePrice = basePrice,
        configurations = configurations.map {
            // Configurations are stored unchanged, in order.
            ProductDatabaseConfiguration(
                value = it.value,
                attributeCode = it.attributeCode
            )
        },
        options = options.map { it.toProductDatabaseOption() },
        customOptions = customOptions.map { option ->
            ProductDatabaseCustomOption(
                title = option.title,
                optionId = option.optionId,
                values = option.values.map {
                    // Each custom option value is copied with its price and priceType as received.
                    ProductDatabaseCustomOption.Value(
                        title = it.title,
                        price = it.price,
                        priceType = it.priceType,
                        optionTypeId = it.optionTypeId
                    )
                }
            )
        },
        children = children.map { it.toProductDatabase() },
        labels = labels.map {
            // Labels are copied in received order without filtering.
            ProductDatabaseLabel(
                text = it.text,
                type = it.type,
                percent = it.percent,
                priority = it.priority,
                isBadge = it.isBadge
            )
        },
        isPaybackEnabled = isPaybackEnabled,
        paybackBasePoints = paybackBasePoints,
        metaTitle = metaTitle,
        storeUrls = storeUrls.map {
            // Store URLs are copied per store code; duplicate codes are kept as separate entries.
            ProductDatabaseStoreUrl(
                storeCode = it.storeCode,
                url = it.url
            )
        },
        categoryPath = categoryPath
    )
}

/**
 * Stores an option whose sealed swatch type is encoded by which field is set. Image swatches get
 * imageUrl with a null colorHex, and color swatches get colorHex with a null imageUrl. The
 * exhaustive when over the sealed type means a new swatch subtype will not compile until it is
 * handled here.
 */
internal fun ProductOptionRemote.toProductDatabaseOption(): ProductDatabaseOption {
    return ProductDatabaseOption(
        id = id,
        attrId = attrId,
        attrCode = attrCode,
        label = label,
        productId = productId,
        values = values.map { value ->
            when (val swatch = value.swatch) {
                is ProductOptionRemote.Value.Swatch.ImageSwatch -> ProductDatabaseOption.Value(
                    index = value.index,
                    label = value.label,
                    isInStock = value.isInStock,
                    colorHex = null,
                    imageUrl = swatch.imageUrl
                )

                is ProductOptionRemote.Value.Swatch.ColorSwatch -> ProductDatabaseOption.Value(
                    index = value.index,
                    label = value.label,
                    isInStock = value.isInStock,
                    colorHex = swatch.colorHex,
                    imageUrl = null
                )
            }
        }
    )
}

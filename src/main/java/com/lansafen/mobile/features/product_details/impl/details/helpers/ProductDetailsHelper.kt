/*
 * Converts a repository-layer product model into the screen's ProductDetails, mapping the nested
 * media, configurations, custom options and store URLs into feature models and copying the
 * remaining fields unchanged. toDetails and toDetailsList call each other, so a product's children
 * are converted by the same rules throughout the tree.
 */
package com.lansafen.mobile.features.product_details.impl.details.helpers

import com.lansafen.mobile.features.product_details.impl.details.models.ProductConfiguration
import com.lansafen.mobile.features.product_details.impl.details.models.ProductCustomOption
import com.lansafen.mobile.features.product_details.impl.details.models.ProductDetails
import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia
import com.lansafen.mobile.repositories.api.model.ProductMediaRepository
import com.lansafen.mobile.repositories.api.model.ProductRepositoryModel
import kotlinx.collections.immutable.toPersistentList

/**
 * Each child is converted with toDetails, which in turn converts that child's own children; the
 * recursion ends at products whose children list is empty.
 */
fun ProductRepositoryModel.toDetailsList(): List<ProductDetails> = children.map { it.toDetails() }

fun ProductRepositoryModel.toDetails(): ProductDetails {
    // Only BUNDLE is carried over; every other repository product type becomes UNDEFINED.
    val productType = when (productType) {
        ProductRepositoryModel.ProductType.BUNDLE -> ProductDetails.ProductType.BUNDLE
        else -> ProductDetails.ProductType.UNDEFINED
    }
    // Media keep their order; a video keeps both its thumbnail and its id, while an image keeps
    // only its thumbnail.
    val media = media.map {
        when (it) {
            is ProductMediaRepository.Image -> ProductMedia.Image(thumbnailUrl = it.thumbnailUrl)
            is ProductMediaRepository.Video -> ProductMedia.Video(
                thumbnailUrl = it.thumbnailUrl,
                videoId = it.videoId
            )
        }
    }
    val configurations = this.configurations.map {
        ProductConfiguration(
            value = it.value,
            attributeCode = it.attributeCode
        )
    }
    val customOptions = this.customOptions.map {
        ProductCustomOption(
            title = it.title,
            optionId = it.optionId,
            values = it.values.map {
                // Values are gathered into a persistent list because ProductCustomOption declares
                // its values as an ImmutableList.
                ProductCustomOption.Value(
                    title = it.title,
                    price = it.price,
                    priceType = it.priceType,
                    optionTypeId = it.optionTypeId
                )
            }.toPersistentList()
        )
    }
    val storeUrls = storeUrls.map {
        ProductDetails.StoreUrl(
            storeCode = it.storeCode,
            url = it.url
        )
    }
    // Apart from productType, media, configurations, custom options, store URLs and products,
    // every field is passed through as the repository model holds it, with no defaults applied.
    return ProductDetails(
        id = id,
        sku = sku,
        brand = brand,
        productType = productType,
        name = name,
        rating = rating,
        totalRatings = totalRatings,
        description = description,
        media = media,
        ingredients = ingredients,
        usageTips = usageTips,
        additionalDescription = additionalDescription,
        isInStock = isInStock,
        regularPrice = regularPrice,
        specialPrice = specialPrice,
        validFrom = validFrom,
        validTo = validTo,
        availableQuantity = availableQuantity,
        categoryIds = categoryIds,
        volumeTag = volumeTag,
        basePrice = basePrice,
        options = options,
        configurations = configurations,
        customOptions = customOptions,
        products = toDetailsList(),
        labels = labels,
        isPaybackEnabled = isPaybackEnabled,
        paybackBasePoints = paybackBasePoints,
        metaTitle = metaTitle,
        storeUrls = storeUrls,
        categoryPath = categoryPath
    )
}

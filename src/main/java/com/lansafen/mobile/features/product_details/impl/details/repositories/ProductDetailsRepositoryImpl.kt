/*
 * Loads a product's details from the remote data source and turns the network response into a
 * DomainResult carrying ProductDetails. getProductDetails translates each NetworkResult case and
 * treats a successful but empty response as an unexpected error before handing the payload to
 * mapToDetails. mapToDetails builds the feature model. It filters out unusable media, fills
 * defaults for missing optional fields, and calls itself for each child product, so the whole
 * product tree is converted in one pass.
 */
package com.lansafen.mobile.features.product_details.impl.details.repositories

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.product_card.helper.toProductOption
import com.lansafen.mobile.features.product_card.model.ProductLabel
import com.lansafen.mobile.features.product_details.impl.details.models.ProductConfiguration
import com.lansafen.mobile.features.product_details.impl.details.models.ProductCustomOption
import com.lansafen.mobile.features.product_details.impl.details.models.ProductDetails
import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductDetailsRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductDetailsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductMediaRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductTypeRemote
import com.lansafen.mobile.repositories.impl.youTubeVideoIdPattern
import kotlinx.collections.immutable.toPersistentList

internal class ProductDetailsRepositoryImpl(
    private val remoteDataSource: ProductDetailsRemoteDataSource
) : ProductDetailsRepository {

    override suspend fun getProductDetails(productId: String): DomainResult<ProductDetails> {
        // The when covers Success, Error and Cancelled; errors and cancellations forward the data
        // source's exception unchanged, so callers see the original cause.
        return when (val result = remoteDataSource.fetchProductDetails(productId)) {
            is NetworkResult.Success -> {
                val productDetailsRemote = result.data
                // A success without data is not passed on as success: it becomes an Unexpected
                // error whose message names the product id, so a caller never receives a null
                // ProductDetails.
                if (productDetailsRemote == null) {
                    DomainResult.Error(
                        DataSourceException.Unexpected(
                            RuntimeException("Failed to load Product Details for productId = $productId")
                        )
                    )
                } else {
                    DomainResult.Success(productDetailsRemote.mapToDetails())
                }
            }

            is NetworkResult.Error -> DomainResult.Error(exception = result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
        }
    }

    private fun ProductDetailsRemote.mapToDetails(): ProductDetails {
        val mappedProductType = when (productType) {
            ProductTypeRemote.BUNDLE -> ProductDetails.ProductType.BUNDLE
            else -> ProductDetails.ProductType.UNDEFINED
        }
        // Media without any URL, and videos whose YouTube id can't be parsed, are skipped
        val mappedMedia = media.mapNotNull {
            // The WebP URL wins over the JPEG one when both exist, and the chosen full-size URL
            // fills thumbnailUrl for images and videos alike.
            val mediaUrl = it.webpFullUrl ?: it.jpegFullUrl ?: return@mapNotNull null
            when (it) {
                is ProductMediaRemote.Image -> ProductMedia.Image(thumbnailUrl = mediaUrl)
                is ProductMediaRemote.Video -> {
                    // find searches anywhere in videoUrl rather than matching the whole string,
                    // and the id is taken from capture group 1; if that group is absent, the video
                    // is dropped too.
                    val videoId = youTubeVideoIdPattern.matcher(it.videoUrl).run {
                        if (find()) group(1)
                        else null
                    } ?: return@mapNotNull null
                    ProductMedia.Video(
                        thumbnailUrl = mediaUrl,
                        videoId = videoId
                    )
                }
            }
        }
        // The additional-info block is read once here and split below into ingredients, usage tips
        // and additional description.
        val mappedAdditionalInfo = additionalInfo
        val mappedConfigurations = configurations.map {
            ProductConfiguration(
                value = it.value,
                attributeCode = it.attributeCode
            )
        }
        // Options are converted by the product card feature's toProductOption helper rather than
        // locally.
        val mappedOptions = options.map { it.toProductOption() }
        val mappedCustomOptions = customOptions.map {
            ProductCustomOption(
                title = it.title,
                optionId = it.optionId,
                values = it.values.map {
                    ProductCustomOption.Value(
                        title = it.title,
                        price = it.price,
                        priceType = it.priceType,
                        optionTypeId = it.optionTypeId
                    )
                }.toPersistentList()
            )
        }
        // Each child product goes through this same mapping, including media filtering and
        // defaults, at every level of nesting.
        val mappedProducts = children.map { it.mapToDetails() }
        val mappedLabels = labels.map {
            ProductLabel(
                text = it.text,
                type = it.type,
                percent = it.percent,
                priority = it.priority,
                isBadge = it.isBadge
            )
        }
        val mappedStoreUrls = storeUrls.map {
            ProductDetails.StoreUrl(
                storeCode = it.storeCode,
                url = it.url
            )
        }
        // Nullable remote fields get defaults here: for example, a null rating becomes 0f, a null
        // totalRatings becomes 0, and a null description or categoryPath becomes an empty string.
        // Category ids widen from Int to Long, and the special-price validity dates are renamed to
        // validFrom and validTo.
        return ProductDetails(
            id = id,
            sku = sku,
            brand = brand,
            productType = mappedProductType,
            name = name,
            rating = rating ?: 0f,
            totalRatings = totalRatings ?: 0,
            description = description ?: "",
            media = mappedMedia,
            ingredients = mappedAdditionalInfo.ingredients,
            usageTips = mappedAdditionalInfo.usageTips,
            additionalDescription = mappedAdditionalInfo.description,
            isInStock = isInStock,
            regularPrice = regularPrice,
            specialPrice = specialPrice,
            validFrom = specialPriceValidFrom,
            validTo = specialPriceValidTo,
            availableQuantity = availableQuantity,
            categoryIds = categoryIds.map(Int::toLong),
            volumeTag = volumeTag,
            basePrice = basePrice,
            options = mappedOptions,
            configurations = mappedConfigurations,
            customOptions = mappedCustomOptions,
            products = mappedProducts,
            labels = mappedLabels,
            isPaybackEnabled = isPaybackEnabled,
            paybackBasePoints = paybackBasePoints,
            metaTitle = metaTitle,
            storeUrls = mappedStoreUrls,
            categoryPath = categoryPath ?: ""
        )
    }
}

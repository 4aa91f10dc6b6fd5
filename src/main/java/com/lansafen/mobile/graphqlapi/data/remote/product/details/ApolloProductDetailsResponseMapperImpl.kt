/*
 * Turns an Apollo product-details query result into one ProductDetailsRemote tree. map casts the
 * data to ProductDetailsQuery.Data and returns null when the query holds no product. The parent
 * product is built from its productBase fragment with empty children, options and configurations.
 * Each child is built from its own productBase the same way, and also gets its configurations. The
 * options become ProductOptionRemote entries, and a final copy attaches children and options to
 * the parent. The fragment helpers in the sibling file (toMedia, toCategoryIds, toAdditionalInfo,
 * toLabel, toCustomOptions) are shared by the parent and child paths.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductDetailsQuery
import java.util.Date

internal class ApolloProductDetailsResponseMapperImpl :
    ApolloProductDetailsResponseMapper {

    /**
     * The unchecked cast throws ClassCastException for any other Operation.Data, so this mapper
     * only fits the product-details query; a null product short-circuits the whole let block to
     * null.
     */
    override fun map(data: Operation.Data): ProductDetailsRemote? = (data as ProductDetailsQuery.Data).product
        ?.let {

            // Configurations, options and children are left empty here because the copy at the end
            // fills in only children and options; the parent never gets configurations.
            val parentDetails = with(it.productBase) {
                val id = id
                val sku = sku
                val name = name
                val brand = brand.orEmpty()
                // Only the exact, case-sensitive string "bundle" gives BUNDLE; any other value,
                // including "Bundle", maps to UNDEFINED.
                val productType = if (type == "bundle") {
                    ProductTypeRemote.BUNDLE
                } else {
                    ProductTypeRemote.UNDEFINED
                }

                val rating = reviewsSummary?.averageRating?.toFloat()

                val totalRatings = reviewsSummary?.totalCount

                // Gallery entries that toMedia rejects, such as unknown media types or videos
                // without a usable embed URL, are dropped rather than failing the mapping.
                val media = gallery.mapNotNull(::toMedia)
                val description = contentData?.description

                val additionalInfo = contentData.toAdditionalInfo()

                // A missing stock block or a null flag both count as out of stock.
                val isInStock = stock?.isInStock == true
                // Unlike the child path, the parent's quantity stays null when stock data is
                // missing.
                val quantity = stock?.qty

                val categoryIds = toCategoryIds()

                val regularPrice = price.regular

                val specialPrice = price.special

                val validFrom = price.specialPriceFrom?.let { date ->
                    Date(date.toDouble().toLong() * 1000L)
                }
                val validTo = price.specialPriceTo?.let { date ->
                    Date(date.toDouble().toLong() * 1000L)
                }
                val tag = volume

                val basePrice = baseprice

                val customOptions = customOptions?.toCustomOptions()
                    .orEmpty()

                // Null entries in the label list are skipped, and a missing list yields an empty
                // one.
                val labels = labels?.mapNotNull { label -> label?.toLabel() }
                    .orEmpty()

                // A null payback flag means disabled, and missing base points default to 0.
                val paybackEnabled = paybackEnabled == true
                val paybackPoints = paybackBasePoints ?: 0
                val metaTitle = contentData?.metaTitle.orEmpty()
                // A store URL is kept only when both storeCode and url are present; a null entry
                // or one missing either field is dropped.
                val storeUrls = storeUrls?.mapNotNull { storeUrl ->
                    storeUrl ?: return@mapNotNull null

                    val storeCode = storeUrl.storeCode
                    val url = storeUrl.url
                    if (storeCode != null && url != null) {
                        ProductDetailsRemote.StoreUrl(
                            storeCode = storeCode,
                            url = url
                        )
                    } else {
                        null
                    }
                }.orEmpty()

                val categoryPath = categoryPath

                ProductDetailsRemote(
                    id = id,
                    sku = sku,
                    name = name,
                    brand = brand,
                    productType = productType,
                    rating = rating,
                    totalRatings = totalRatings,
                    media = media,
                    description = description,
                    additionalInfo = additionalInfo,
                    isInStock = isInStock,
                    availableQuantity = quantity,
                    categoryIds = categoryIds,
                    regularPrice = regularPrice,
                    specialPrice = specialPrice,
                    specialPriceValidFrom = validFrom,
                    specialPriceValidTo = validTo,
                    volumeTag = tag,
                    basePrice = basePrice,
                    configurations = emptyList(),
                    options = emptyList(),
                    customOptions = customOptions,
                    children = emptyList(),
                    labels = labels,
                    isPaybackEnabled = paybackEnabled,
                    paybackBasePoints = paybackPoints,
                    metaTitle = metaTitle,
                    storeUrls = storeUrls,
                    categoryPath = categoryPath
                )
            }

            // Children mirror the parent mapping field by field. The differences are that quantity
            // defaults to 0.0 and configurations are collected, while each child's own children
            // and options stay empty.
            val childrenDetails = it.children.map { child ->
                val childId = child.productBase.id
                val childSku = child.productBase.sku
                val childName = child.productBase.name
                val childBrand = child.productBase.brand.orEmpty()
                val childProductType = if (child.productBase.type == "bundle") {
                    ProductTypeRemote.BUNDLE
                } else {
                    ProductTypeRemote.UNDEFINED
                }

                val childMedia = child.productBase.gallery.mapNotNull(::toMedia)

                val childRating = child.productBase.reviewsSummary?.averageRating?.toFloat()

                val childTotalRatings = child.productBase.reviewsSummary?.totalCount

                val childAdditionalInfo = child.productBase.contentData.toAdditionalInfo()

                val childDescription = child.productBase.contentData?.description

                val childIsInStock = child.productBase.stock?.isInStock == true
                // A missing child quantity becomes 0.0, whereas the parent keeps null in the same
                // case.
                val childAvailableQuantity = child.productBase.stock?.qty ?: 0.0

                val childCategoryIds = child.productBase.toCategoryIds()

                val childCategoryPath = child.productBase.categoryPath

                val childRegularPrice = child.productBase.price.regular

                val childSpecialPrice = child.productBase.price.special

                val childValidFrom = child.productBase.price.specialPriceFrom?.let { date ->
                    Date(date.toDouble().toLong() * 1000L)
                }
                val childValidTo = child.productBase.price.specialPriceTo?.let { date ->
                    Date(date.toDouble().toLong() * 1000L)
                }
                val childTag = child.productBase.volume
                val childBasePrice = child.productBase.baseprice
                val childCustomOptions = child.productBase.customOptions
                    ?.toCustomOptions()
                    .orEmpty()
                // Entries missing value or attributeCode are dropped, even though
                // ProductConfigurationRemote itself accepts nulls.
                val childConfigurations = child.configurations?.mapNotNull { configuration ->
                    configuration ?: return@mapNotNull null

                    val value = configuration.value
                    val attributeCode = configuration.attributeCode
                    if (value != null && attributeCode != null) {
                        ProductConfigurationRemote(
                            value = value,
                            attributeCode = attributeCode
                        )
                    } else {
                        null
                    }
                }
                    .orEmpty()
                val childLabels = child.productBase.labels
                    ?.mapNotNull { label ->
                        label ?: return@mapNotNull null
                        label.toLabel()
                    }
                    .orEmpty()
                val childPaybackEnabled = child.productBase.paybackEnabled == true
                val childPaybackBasePoints = child.productBase.paybackBasePoints ?: 0
                val childMetaTitle = child.productBase.contentData?.metaTitle.orEmpty()
                val childStoreUrls = child.productBase.storeUrls?.mapNotNull { storeUrl ->
                    storeUrl ?: return@mapNotNull null

                    val storeCode = storeUrl.storeCode
                    val url = storeUrl.url
                    if (storeCode != null && url != null) {
                        ProductDetailsRemote.StoreUrl(
                            storeCode = storeCode,
                            url = url
                        )
                    } else {
                        null
                    }
                }.orEmpty()

                ProductDetailsRemote(
                    id = childId,
                    sku = childSku,
                    name = childName,
                    brand = childBrand,
                    productType = childProductType,
                    rating = childRating,
                    totalRatings = childTotalRatings,
                    media = childMedia,
                    description = childDescription,
                    additionalInfo = childAdditionalInfo,
                    isInStock = childIsInStock,
                    availableQuantity = childAvailableQuantity,
                    categoryIds = childCategoryIds,
                    regularPrice = childRegularPrice,
                    specialPrice = childSpecialPrice,
                    specialPriceValidFrom = childValidFrom,
                    specialPriceValidTo = childValidTo,
                    volumeTag = childTag,
                    basePrice = childBasePrice,
                    configurations = childConfigurations,
                    options = emptyList(),
                    customOptions = childCustomOptions,
                    children = emptyList(),
                    labels = childLabels,
                    isPaybackEnabled = childPaybackEnabled,
                    paybackBasePoints = childPaybackBasePoints,
                    metaTitle = childMetaTitle,
                    storeUrls = childStoreUrls,
                    categoryPath = childCategoryPath
                )
            }

            // Each query option becomes a ProductOptionRemote whose values are the selectable
            // variants.
            val variants = it.options.map { option ->
                val optionId = option.id
                val attributeId = option.attributeId
                val attributeCode = option.attributeCode
                val label = option.label.orEmpty()
                val productId = option.productId
                val values = option.values.map { value ->
                    val valueIndex = value.valueIndex
                    val label = value.label
                    val isInStock = value.isInStock == true
                    // When the swatch object is absent, toSwatch is called with both arguments
                    // null.
                    val swatch = with(value.swatch) {
                        toSwatch(
                            type = this?.type,
                            value = this?.value
                        )
                    }
                    // A value is discarded if its index, label or swatch is null, so an option can
                    // end up with an empty values list.
                    if (valueIndex == null || label == null || swatch == null) {
                        null
                    } else {
                        ProductOptionRemote.Value(
                            index = valueIndex,
                            label = label,
                            isInStock = isInStock,
                            swatch = swatch
                        )
                    }
                }
                    .filterNotNull()

                ProductOptionRemote(
                    id = optionId,
                    attrId = attributeId,
                    attrCode = attributeCode,
                    label = label,
                    productId = productId,
                    values = values
                )
            }

            // The copy keeps every parent field and replaces only children and options, which
            // leaves the result one level deep.
            parentDetails.copy(
                children = childrenDetails,
                options = variants
            )
        }
}

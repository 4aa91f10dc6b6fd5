/*
 * Carries the full remote product record: identity, brand and type, stock, prices with an optional
 * special price and its validity dates, media, labels, options, custom options and per-store URLs.
 * Many fields are nullable, so absent server data stays null rather than defaulting.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

import java.util.Date

/**
 * Children reuse this same type, so variants nest recursively.
 */
data class ProductDetailsRemote(
    val id: String,
    val sku: String,
    val name: String,
    val brand: String,
    val productType: ProductTypeRemote,
    val rating: Float?,
    val totalRatings: Int?,
    val media: List<ProductMediaRemote>,
    val description: String?,
    val additionalInfo: ProductAdditionalInfoRemote,
    val isInStock: Boolean,
    val availableQuantity: Double?,
    val categoryIds: List<Int>,
    val regularPrice: Double?,
    val specialPrice: Double?,
    val specialPriceValidFrom: Date?,
    val specialPriceValidTo: Date?,
    val volumeTag: String?,
    val basePrice: String?,
    val configurations: List<ProductConfigurationRemote>,
    val options: List<ProductOptionRemote>,
    val customOptions: List<ProductCustomOptionRemote>,
    val children: List<ProductDetailsRemote>,
    val labels: List<ProductLabelRemote>,
    val isPaybackEnabled: Boolean,
    val paybackBasePoints: Int,
    val metaTitle: String,
    val storeUrls: List<StoreUrl>,
    val categoryPath: String?
) {
    /**
     * Pairs a store code with a URL; the product keeps these in storeUrls.
     */
    data class StoreUrl(val storeCode: String, val url: String)
}

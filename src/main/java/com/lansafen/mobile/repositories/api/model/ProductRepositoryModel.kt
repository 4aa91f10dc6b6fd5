/*
 * Holds one product as a plain immutable value: its texts, prices with their validity dates,
 * stock, options, variants and per-store URLs, plus two timestamps. ProductsRepositoryImpl builds
 * it from a ProductDatabase row, so the fields follow that row's mapping.
 */
package com.lansafen.mobile.repositories.api.model

import com.lansafen.mobile.features.product_card.model.ProductLabel
import com.lansafen.mobile.features.product_card.model.ProductOption
import java.util.Date

/**
 * A product as kept in the local cache. Rating, rating count, description and category path are
 * never null here; children are products of the same shape.
 */
data class ProductRepositoryModel(
    val id: String,
    val sku: String,
    val brand: String,
    val productType: ProductType,
    val name: String,
    val rating: Float,
    val totalRatings: Int,
    val description: String,
    val media: List<ProductMediaRepository>,
    val ingredients: String?,
    val usageTips: String?,
    val additionalDescription: String?,
    val isInStock: Boolean,
    val regularPrice: Double?,
    val specialPrice: Double?,
    val validFrom: Date?,
    val validTo: Date?,
    val availableQuantity: Double?,
    val categoryIds: List<Long>,
    val volumeTag: String?,
    val basePrice: String?,
    val options: List<ProductOption>,
    val configurations: List<ProductConfigurationRepository>,
    val customOptions: List<ProductCustomOptionRepository>,
    val children: List<ProductRepositoryModel>,
    val labels: List<ProductLabel>,
    val isPaybackEnabled: Boolean,
    val paybackBasePoints: Int,
    val metaTitle: String,
    val storeUrls: List<StoreUrl>,
    val categoryPath: String,
    val createdTime: Date?,
    val lastDetailedRequestTime: Date?
) {
    /**
     * Has the same two values as ProductTypeRemote, so each server product type has one
     * counterpart here.
     */
    enum class ProductType {
        BUNDLE,
        UNDEFINED
    }

    /**
     * Pairs a store code, of the kind set as the active store (for example lansafen_eur_de), with
     * the product's URL in that store.
     */
    data class StoreUrl(val storeCode: String, val url: String)
}

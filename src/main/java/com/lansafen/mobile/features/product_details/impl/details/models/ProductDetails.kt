package com.lansafen.mobile.features.product_details.impl.details.models

import com.lansafen.mobile.features.product_card.model.ProductLabel
import com.lansafen.mobile.features.product_card.model.ProductOption
import java.util.Date

/**
 * One product (or one child of a configurable product) as the details page shows it; products
 * holds the children, mapped the same way.
 */
data class ProductDetails(
    val id: String,
    val sku: String,
    val brand: String,
    val productType: ProductType,
    val name: String,
    val rating: Float,
    val totalRatings: Int,
    val description: String,
    val media: List<ProductMedia>,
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
    val configurations: List<ProductConfiguration>,
    val customOptions: List<ProductCustomOption>,
    val products: List<ProductDetails>,
    val labels: List<ProductLabel>,
    val isPaybackEnabled: Boolean,
    val paybackBasePoints: Int,
    val metaTitle: String,
    val storeUrls: List<StoreUrl>,
    val categoryPath: String
) {
    enum class ProductType {
        BUNDLE,
        UNDEFINED
    }

    data class StoreUrl(val storeCode: String, val url: String)

    enum class Availability {
        IN_STOCK,
        SOON_IN_STOCK,
        PRESALE,
        OUT_OF_STOCK
    }

    /**
     * When the special price ends, in epoch milliseconds; ExpiresSoonAt when less than a day is
     * left.
     */
    sealed interface PriceExpiryStatus {
        data class ExpiresAt(val timestamp: Long) : PriceExpiryStatus
        data class ExpiresSoonAt(val timestamp: Long) : PriceExpiryStatus
    }
}

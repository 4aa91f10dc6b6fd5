/*
 * Holds the flat product card model that the card mapper builds from the GraphQL fragment.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.cards

import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductLabelRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductMediaRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductOptionRemote
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductTypeRemote

/**
 * Nullable fields may be absent from the response. The stock and custom-option flags are never
 * null and fall back to false. The options, labels and media lists are empty rather than null when
 * nothing survives mapping.
 */
data class ProductCardRemote(
    val id: String,
    val sku: String,
    val name: String,
    val brand: String?,
    val applicationType: String?,
    val productType: ProductTypeRemote,
    val isInStock: Boolean,
    val availableQuantity: Double?,
    val hasCustomOptions: Boolean,
    val rating: Float?,
    val imageUrl: String?,
    val regularPrice: Double?,
    val specialPrice: Double?,
    val minimumPrice: Double?,
    val volumeTag: String?,
    val normPriceTag: String?,
    val options: List<ProductOptionRemote>,
    val labels: List<ProductLabelRemote>,
    val media: List<ProductMediaRemote>
)

package com.lansafen.mobile.features.product_card.vm

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle or saved state.
 */
@Parcelize
data class ProductCardData(
    val id: String,
    val sku: String,
    val price: Double,
    val name: String,
    val categoryName: String,
    val brandName: String,
    val isInStock: Boolean,
    val hasOptions: Boolean,
    val hasCustomOptions: Boolean,
) : Parcelable

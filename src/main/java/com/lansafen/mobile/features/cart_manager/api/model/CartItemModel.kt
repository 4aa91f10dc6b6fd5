/*
 * Immutable snapshot of one cart line, held in CartModel.items; as a data class it compares by all
 * seventeen fields, so lines differing only in availableQty are unequal.
 */
package com.lansafen.mobile.features.cart_manager.api.model

data class CartItemModel(
    val id: String,
    val productId: String,
    val sku: String,
    val qty: Int,
    val name: String,
    val availableQty: Int,
    val exPrice: Double?,
    val currentPrice: Double,
    val imageUrl: String,
    val brand: String,
    val content: String,
    val applicationTypes: List<String>,
    val normPrice: String,
    val isFreeItem: Boolean,
    val isFreeItemActive: Boolean,
    val hasOptions: Boolean,
    val categoryPath: String,
)

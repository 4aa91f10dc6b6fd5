/*
 * One labelled cart total, one entry of CartModel.totals.
 */
package com.lansafen.mobile.features.cart_manager.api.model

data class CartTotalModel(
    val code: String,
    val title: String,
    val value: Double
)

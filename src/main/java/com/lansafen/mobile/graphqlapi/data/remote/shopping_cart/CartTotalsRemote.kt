/*
 * Holds one cart total line, with its code, title and amount, copied unchanged from the cart
 * query.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

data class CartTotalsRemote(
    val code: String,
    val title: String,
    val value: Double
)

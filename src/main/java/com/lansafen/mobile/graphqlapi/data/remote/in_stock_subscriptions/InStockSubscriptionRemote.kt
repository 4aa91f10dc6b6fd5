/*
 * Pairs a subscription's type name with the product sku it covers.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

data class InStockSubscriptionRemote(
    val type: String,
    val sku: String
)

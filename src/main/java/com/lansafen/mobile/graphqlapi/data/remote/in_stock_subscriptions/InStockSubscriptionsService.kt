/*
 * Declares the network calls for stock-notification subscriptions by product sku: add, remove,
 * check whether one is set, and list all. Each call returns its value wrapped in a NetworkResult.
 */
package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface InStockSubscriptionsService {

    suspend fun addInStockSubscription(
        sku: String
    ): NetworkResult<InStockSubscriptionRemote?>

    suspend fun removeInStockSubscription(
        sku: String
    ): NetworkResult<InStockSubscriptionRemote?>

    suspend fun isInStockSubscriptionSet(sku: String): NetworkResult<Boolean>

    suspend fun getInStockSubscriptionsList(): NetworkResult<List<InStockSubscriptionRemote>>
}

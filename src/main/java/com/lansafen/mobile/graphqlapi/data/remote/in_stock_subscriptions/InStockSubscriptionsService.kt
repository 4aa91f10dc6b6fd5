package com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions

interface InStockSubscriptionsService {

    /**
     * Add and remove return the affected subscription, or null when none comes back.
     */
    suspend fun addInStockSubscription(
        sku: String
    ): InStockSubscriptionRemote?

    suspend fun removeInStockSubscription(
        sku: String
    ): InStockSubscriptionRemote?

    suspend fun isInStockSubscriptionSet(sku: String): Boolean

    suspend fun getInStockSubscriptionsList(): List<InStockSubscriptionRemote>?
}

package com.lansafen.mobile.features.in_stock_subscription_manager.api

import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscription
import kotlinx.coroutines.flow.Flow

interface InStockSubscriptionManager {
    fun isAuthenticated(): Boolean
    fun isSubscribed(sku: String): Boolean
    fun addSubscription(sku: String)
    fun removeSubscription(sku: String)
    fun updateInStock(sku: String)
    /**
     * Each emission is a whole set, holding at most one subscription per sku.
     */
    fun observeSubscriptions(): Flow<Set<InStockSubscription>>
    fun refresh()
}

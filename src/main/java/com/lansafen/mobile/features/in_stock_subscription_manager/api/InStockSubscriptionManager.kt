/*
 * Declares in-stock subscription operations keyed by SKU strings; the add, remove, update and
 * refresh calls return nothing, so any success or failure can only surface through the event Flow
 * from observeSubscriptions.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.api

import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscriptionEvent
import kotlinx.coroutines.flow.Flow

interface InStockSubscriptionManager {
    fun isAuthenticated(): Boolean
    fun isSubscribed(sku: String): Boolean
    fun addSubscription(sku: String)
    fun removeSubscription(sku: String)
    fun updateInStock(sku: String)
    fun observeSubscriptions(): Flow<InStockSubscriptionEvent>
    fun refresh()
}

/*
 * Contract for removing the subscription for one SKU, reporting the removed InStockSubscription,
 * an error or a cancellation as a DomainResult.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscription

public interface RemoveInStockSubscriptionRepository {
    public suspend fun removeInStockSubscription(sku: String): DomainResult<InStockSubscription>
}

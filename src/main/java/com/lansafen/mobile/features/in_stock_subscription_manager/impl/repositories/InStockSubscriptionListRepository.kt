/*
 * Contract for fetching every in-stock subscription, returning the list of InStockSubscription, an
 * error or a cancellation wrapped in DomainResult.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscription

public interface InStockSubscriptionListRepository {
    public suspend fun getInStockSubscriptionList(): DomainResult<List<InStockSubscription>>
}

/*
 * Contract asking whether a SKU has a subscription, answered as a DomainResult of Boolean.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

public interface IsInStockSubscriptionSetRepository {
    public suspend fun isInStockSubscriptionSet(sku: String): DomainResult<Boolean>
}

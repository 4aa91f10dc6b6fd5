/*
 * Passes the service's subscription check for a SKU straight through, translating each
 * NetworkResult case into the matching DomainResult case.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.InStockSubscriptionsService

internal data class IsInStockSubscriptionSetRepositoryImpl(
    private val inStockSubscriptionsService: InStockSubscriptionsService,
) : IsInStockSubscriptionSetRepository {
    /**
     * The Boolean from Success is returned as is. Error and Cancelled forward their exception, and
     * the when has no else branch, so it must match every NetworkResult case.
     */
    override suspend fun isInStockSubscriptionSet(sku: String): DomainResult<Boolean> =
        when (val result = inStockSubscriptionsService.isInStockSubscriptionSet(sku)) {
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Success -> DomainResult.Success(result.data)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
}

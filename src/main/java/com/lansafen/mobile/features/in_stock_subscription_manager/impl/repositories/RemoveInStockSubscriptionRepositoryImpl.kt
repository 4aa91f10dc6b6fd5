/*
 * Maps the service's remove-subscription result into DomainResult, building the returned
 * InStockSubscription from the SKU in the service response.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscription
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.InStockSubscriptionsService

internal data class RemoveInStockSubscriptionRepositoryImpl(
    private val inStockSubscriptionsService: InStockSubscriptionsService,
) : RemoveInStockSubscriptionRepository {
    /**
     * Error and Cancelled forward their exception unchanged, while a Success with null data
     * becomes an Unexpected DataSourceException, so a removal never reports Success without a
     * subscription to return.
     */
    override suspend fun removeInStockSubscription(sku: String): DomainResult<InStockSubscription> =
        when (val result = inStockSubscriptionsService.removeInStockSubscription(sku)) {
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Success -> result.data?.let {
                // The SKU is read from the response rather than from the sku argument.
                DomainResult.Success(InStockSubscription(it.sku))
            } ?: DomainResult.Error(
                DataSourceException.Unexpected(RuntimeException("Failed to remove in stock subscription"))
            )

            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
}

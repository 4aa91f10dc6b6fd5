/*
 * Maps the service's subscription list into DomainResult, turning each item into an
 * InStockSubscription that keeps only its SKU.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscription
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.InStockSubscriptionsService

internal data class InStockSubscriptionListRepositoryImpl(
    private val inStockSubscriptionsService: InStockSubscriptionsService,
) : InStockSubscriptionListRepository {
    /**
     * Success data is mapped directly, so an empty response gives a Success with an empty list and
     * the item order is kept. Error and Cancelled forward their exception unchanged.
     */
    override suspend fun getInStockSubscriptionList(): DomainResult<List<InStockSubscription>> =
        when (val result = inStockSubscriptionsService.getInStockSubscriptionsList()) {
            is NetworkResult.Success -> DomainResult.Success(
                result.data.map {
                    InStockSubscription(it.sku)
                }
            )

            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
}

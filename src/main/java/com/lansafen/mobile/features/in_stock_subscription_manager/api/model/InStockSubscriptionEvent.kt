/*
 * Defines the closed set of events a subscription Flow can emit: success and failure pairs for the
 * list update, add, remove and is-set update, plus one unauthenticated event. Because the
 * interface is sealed, a when expression over these events can be exhaustive without an else
 * branch.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.api.model

import com.lansafen.mobile.common.utils.state.DataSourceException

sealed interface InStockSubscriptionEvent {
    data class UpdateInStockSubscriptionListSuccess(val subscriptionList: List<InStockSubscription>) :
        InStockSubscriptionEvent

    /**
     * This is the only failure event with no SKU, since it covers the whole list, and its
     * exception may be null.
     */
    data class UpdateInStockSubscriptionListFailure(val exception: DataSourceException?) :
        InStockSubscriptionEvent

    data class AddInStockSubscriptionSuccess(val sku: String) :
        InStockSubscriptionEvent

    data class AddInStockSubscriptionFailure(
        val sku: String,
        val exception: DataSourceException?
    ) :
        InStockSubscriptionEvent

    data class RemoveInStockSubscriptionSuccess(val sku: String) :
        InStockSubscriptionEvent

    data class RemoveInStockSubscriptionFailure(
        val sku: String,
        val exception: DataSourceException?
    ) :
        InStockSubscriptionEvent

    data class UpdateIsInStockSubscriptionSetSuccess(val sku: String, val isSet: Boolean) :
        InStockSubscriptionEvent

    data class UpdateIsInStockSubscriptionSetFailure(
        val sku: String,
        val exception: DataSourceException?
    ) :
        InStockSubscriptionEvent

    /**
     * Holds just the SKU, with no exception.
     */
    data class UnauthenticatedInStockSubscriptionEvent(val sku: String) :
        InStockSubscriptionEvent
}

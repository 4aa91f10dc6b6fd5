/*
 * Listens to in-stock subscription events and, when one fails for lack of authentication, asks the
 * search screen to sign the user in.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.in_stock_subscription_manager.api.model.InStockSubscriptionEvent
import com.lansafen.mobile.features.search.impl.model.SearchViewEvent
import kotlinx.coroutines.flow.FlowCollector

internal class InStockSubscriptionEventCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<InStockSubscriptionEvent> {
    override suspend fun emit(value: InStockSubscriptionEvent) {
        // Every other event type is ignored.
        if (value is InStockSubscriptionEvent.UnauthenticatedInStockSubscriptionEvent) {
            // The SKU is stored as the view model's query before the event is sent.
            viewModel.query = value.sku
            // trySend does not suspend; if the channel cannot take the event, it is dropped
            // without an error.
            viewModel.eventChannel.trySend(
                SearchViewEvent.AuthenticationRequired(
                    SearchViewEvent.AuthenticationRequired.Reason.ADD_IN_STOCK_SUBSCRIPTION
                )
            )
        }
    }

}

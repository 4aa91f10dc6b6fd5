/*
 * Feeds every in-stock subscription event to a collector bound to this view model.
 */
package com.lansafen.mobile.features.search.impl.vm

internal suspend fun SearchViewModel.subscribeToInStockSubscriptionEvents() {
    inStockSubscriptionManager.observeEvents().collect(
        InStockSubscriptionCollector(/* viewModel = */ this)
    )
}

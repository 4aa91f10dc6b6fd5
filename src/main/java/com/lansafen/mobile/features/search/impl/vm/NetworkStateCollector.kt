/*
 * Listens to network status events and tells the search view model when a connection becomes
 * available; every other event is dropped without action.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkStatusEvent
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkStateCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<NetworkStatusEvent> {
    override suspend fun emit(value: NetworkStatusEvent) {
        if (value == NetworkStatusEvent.ConnectionAvailable) {
            viewModel.onNetworkAvailable()
        }
    }
}

/*
 * Exposes connectivity as a stream of status events and a current flag, once initialised.
 */
package com.lansafen.mobile.graphqlapi.utils.connectivity_observer

import kotlinx.coroutines.flow.Flow

interface NetworkConnectivityObserver {
    val networkStatus: Flow<NetworkStatusEvent>

    fun initialiseNetworkObserver()

    val isConnected: Boolean
}

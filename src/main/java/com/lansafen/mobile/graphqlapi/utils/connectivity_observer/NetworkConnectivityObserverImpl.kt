/*
 * Turns ConnectivityManager callbacks for Wi-Fi and cellular networks with internet capability
 * into status events and the isConnected flag. initialiseNetworkObserver must be called first: it
 * seeds the flag from the active network, then registers the callback. The callback keeps a set of
 * live networks. It emits an event, from a coroutine in the class's own scope, only when the first
 * network arrives or the last one goes.
 */
package com.lansafen.mobile.graphqlapi.utils.connectivity_observer

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class NetworkConnectivityObserverImpl(context: Context) : NetworkConnectivityObserver {

    /**
     * Set both by initialise and by the callbacks, which ConnectivityManager runs on its own
     * thread, so the accessors are synchronized.
     */
    @Volatile
    override var isConnected: Boolean = false
        @Synchronized get
        @Synchronized set

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Several networks can be up at once, so losing Wi-Fi while cellular stays leaves one entry
     * and sends nothing.
     */
    private val networks = mutableSetOf<Network>()

    /**
     * With no replay, an event sent while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<NetworkStatusEvent>()
    private val events = mutableEvents.asSharedFlow().distinctUntilChanged()
    override val networkStatus: Flow<NetworkStatusEvent> get() = events

    private val scope = CoroutineScope(SupervisorJob())

    override fun initialiseNetworkObserver() {
        // The callback reports the networks only after registration, so the one already up is
        // read now for collectors that start later and read isConnected.
        isConnected = connectivityManager.activeNetwork != null
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                networks += network
                // The flag is seeded true when a network was already active, so the callback's
                // first report of that network emits nothing.
                if (!isConnected) {
                    scope.launch { mutableEvents.emit(NetworkStatusEvent.ConnectionAvailable) }
                    isConnected = true
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                networks -= network
                // Only report the loss once no tracked network is left
                if (networks.isEmpty()) {
                    scope.launch { mutableEvents.emit(NetworkStatusEvent.ConnectionLost) }
                    isConnected = false
                }
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
    }

}

/*
 * The two connectivity changes emitted: a connection gained, or every connection lost.
 */
package com.lansafen.mobile.graphqlapi.utils.connectivity_observer

sealed class NetworkStatusEvent {

    data object ConnectionAvailable : NetworkStatusEvent()

    data object ConnectionLost : NetworkStatusEvent()
}

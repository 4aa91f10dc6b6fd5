package com.lansafen.mobile.graphqlapi.utils

import kotlinx.coroutines.flow.Flow

/**
 * Sends network error events to be caught and handled by subscribers
 */
internal interface NetworkEventHandler {

    /**
     * Flow to subscribe for error events
     */
    val events: Flow<NetworkEvent>

    /**
     * Returns at once, before any collector receives the event.
     */
    fun sendUnauthenticatedEvent()
}

/*
 * Broadcasts unauthenticated events to collectors through a shared flow, emitting on its own
 * background scope so the sender returns at once.
 */
package com.lansafen.mobile.graphqlapi.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class NetworkEventHandlerImpl : NetworkEventHandler {

    /**
     * Private communication flow
     */
    private val sharedEvents = MutableSharedFlow<NetworkEvent>()

    /**
     * Read-only flow exposed to collectors
     */
    override val events = sharedEvents.asSharedFlow()

    /**
     * Coroutine scope to emit events
     */
    private val scope = CoroutineScope(SupervisorJob())

    override fun sendUnauthenticatedEvent() {
        // The flow has no replay or buffer, so emit waits for current collectors, and an event
        // sent with none subscribed is lost.
        scope.launch(Dispatchers.Default) {
            sharedEvents.emit(NetworkEvent.Unauthenticated)
        }
    }
}

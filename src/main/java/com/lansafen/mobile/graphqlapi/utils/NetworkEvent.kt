/*
 * Closed set of network events, holding just the unauthenticated signal.
 */
package com.lansafen.mobile.graphqlapi.utils

sealed interface NetworkEvent {
    data object Unauthenticated : NetworkEvent
}

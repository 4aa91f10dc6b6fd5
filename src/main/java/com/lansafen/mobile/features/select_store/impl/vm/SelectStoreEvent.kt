/*
 * Declares store-selection events; the only event requests restarting the app.
 */
package com.lansafen.mobile.features.select_store.impl.vm

sealed interface SelectStoreEvent {
    data object RestartApp : SelectStoreEvent
}

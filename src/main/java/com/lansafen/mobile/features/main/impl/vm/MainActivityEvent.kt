/*
 * Sealed events for the main activity, which either open a given deep link or show the
 * store-selection tab.
 */
package com.lansafen.mobile.features.main.impl.vm

import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData

sealed interface MainActivityEvent {

    data class OpenDeepLink(
        val deepLinkData: DeepLinkData
    ) : MainActivityEvent

    data object OpenSelectStoreTab : MainActivityEvent
}

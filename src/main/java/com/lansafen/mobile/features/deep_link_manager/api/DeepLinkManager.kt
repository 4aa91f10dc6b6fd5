package com.lansafen.mobile.features.deep_link_manager.api

import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData

/**
 * Manages deep link processing.
 */
interface DeepLinkManager {
    /**
     * Handles an incoming deep link URL.
     */
    fun handleDeepLink(url: String)

    /**
     * Returns the pending deep link data, if any.
     */
    suspend fun consumePendingLink(): DeepLinkData?

    /**
     * Returns true if there's a pending deep link waiting to be processed.
     */
    fun hasPendingLink(): Boolean

    /**
     * Clears the pending link.
     */
    fun clearPendingLink()
}

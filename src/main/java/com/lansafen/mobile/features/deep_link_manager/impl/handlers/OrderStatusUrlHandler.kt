/*
 * Maps links whose last path segment is "orderStatusUpdated" to order details for the "orderID"
 * query value, but only while remote configuration enables order status push notifications.
 */
package com.lansafen.mobile.features.deep_link_manager.impl.handlers

import android.net.Uri
import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider

internal class OrderStatusUrlHandler(
    private val remoteConfigurationProvider: RemoteConfigurationProvider,
) : DeepLinkUrlHandler {

    override suspend fun handleUrl(uri: Uri): DeepLinkData? {
        // The flag is checked before anything else, so with it off every URI returns null unread.
        if (!remoteConfigurationProvider.getRemoteConfiguration().isOrderStatusPushNotificationsSupported) return null

        return when {
            uri.pathSegments.lastOrNull() == "orderStatusUpdated" -> {
                uri.getQueryParameter("orderID")?.let {
                    DeepLinkData.OrderDetails(it)
                }
            }
            else -> null
        }
    }
}

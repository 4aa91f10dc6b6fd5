/*
 * Maps fixed hosts straight to app tabs with no parameters: "wishlist", "discovery" and "cart",
 * plus host "account" only when its path is exactly "/wishlist".
 */
package com.lansafen.mobile.features.deep_link_manager.impl.handlers

import android.net.Uri
import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData

internal class StaticTabPathUrlHandler : DeepLinkUrlHandler {

    override suspend fun handleUrl(uri: Uri): DeepLinkData? {
        return when (uri.host) {
            "account" -> {
                // Exact match, so "/wishlist/" or any other account path yields null.
                when (uri.path) {
                    "/wishlist" -> DeepLinkData.Wishlist
                    else -> null
                }
            }

            "wishlist" -> DeepLinkData.Wishlist
            "discovery" -> DeepLinkData.Discover
            "cart" -> DeepLinkData.Cart
            else -> null
        }
    }
}

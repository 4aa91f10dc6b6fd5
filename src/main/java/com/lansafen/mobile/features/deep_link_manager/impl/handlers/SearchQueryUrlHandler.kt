/*
 * Produces a search request from the "q" query value for links whose host is "search" or whose
 * path begins with "/search/"; without "q", or on no match, the result is null.
 */
package com.lansafen.mobile.features.deep_link_manager.impl.handlers

import android.net.Uri
import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData

internal class SearchQueryUrlHandler : DeepLinkUrlHandler {

    override suspend fun handleUrl(uri: Uri): DeepLinkData? {
        return when {
            uri.host == "search" -> {
                uri.getQueryParameter("q")?.let {
                    DeepLinkData.Search(it)
                }
            }

            // A path of exactly "/search" does not match, because the prefix includes the trailing
            // slash.
            uri.path?.startsWith("/search/") == true -> {
                uri.getQueryParameter("q")?.let {
                    DeepLinkData.Search(it)
                }
            }

            else -> null
        }
    }
}

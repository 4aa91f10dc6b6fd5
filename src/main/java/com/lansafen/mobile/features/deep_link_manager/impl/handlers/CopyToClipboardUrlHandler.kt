/*
 * Turns links whose host is "copy" into a clipboard request carrying the decoded "text" query
 * value; any other host, or a missing "text" parameter, yields null.
 */
package com.lansafen.mobile.features.deep_link_manager.impl.handlers

import android.net.Uri
import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData

internal class CopyToClipboardUrlHandler : DeepLinkUrlHandler {

    override suspend fun handleUrl(uri: Uri): DeepLinkData? {
        return when (uri.host) {
            "copy" -> {
                uri.getQueryParameter("text")?.let {
                    DeepLinkData.CopyToClipboard(it)
                }
            }
            else -> null
        }
    }
}

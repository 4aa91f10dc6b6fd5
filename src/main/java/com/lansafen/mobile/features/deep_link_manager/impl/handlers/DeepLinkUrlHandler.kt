package com.lansafen.mobile.features.deep_link_manager.impl.handlers

import android.net.Uri
import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData

/**
 * One kind of deep link. Returns null when the link is not of this kind, so the next handler is tried.
 */
internal interface DeepLinkUrlHandler {
    suspend fun handleUrl(deepLink: Uri): DeepLinkData?
}

/*
 * Stores one incoming deep link string in shared preferences under the "DEEP_LINK" key and later
 * turns it into a typed DeepLinkData. handleDeepLink writes the key, clearPendingLink removes it,
 * and consumePendingLink reads it, parses it, asks the handlers in list order, reports an
 * analytics event and returns the result. consumePendingLink does not remove the stored link, so a
 * caller has to call clearPendingLink separately.
 */
package com.lansafen.mobile.features.deep_link_manager.impl

import android.net.Uri
import com.lansafen.mobile.common.utils.strings.isNotNullOrEmpty
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.deep_link_manager.api.DeepLinkManager
import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData
import com.lansafen.mobile.features.deep_link_manager.impl.handlers.DeepLinkUrlHandler

internal data class DeepLinkManagerImpl(
    private val handlers: List<DeepLinkUrlHandler>,
    private val sharedPrefManager: SharedPreferencesManager,
    private val analytics: Analytics,
): DeepLinkManager {

    override fun handleDeepLink(link: String) {
        // Uses the same key that consumePendingLink reads and clearPendingLink removes.
        sharedPrefManager.saveString("DEEP_LINK", link)
    }

    override fun clearPendingLink() {
        sharedPrefManager.remove("DEEP_LINK")
    }

    override fun hasPendingLink(): Boolean {
        // Goes through a separate preferences helper rather than reading the "DEEP_LINK" key
        // directly.
        return sharedPrefManager.hasDeepLink()
    }

    override suspend fun consumePendingLink(): DeepLinkData? {
        val stringDeepLink = sharedPrefManager.getString("DEEP_LINK", "")
        // The "" default lets a missing key return null without parsing, and no analytics event is
        // sent.
        if (stringDeepLink.isEmpty()) return null

        // A parse exception and a null Uri both return null early, again without an analytics
        // event.
        val uri = try {
            Uri.parse(stringDeepLink)
        } catch (e: Exception) {
            return null
        } ?: return null

        // A link with no host returns null before any handler runs, so handlers only ever see
        // links that have a host.
        if (uri.host.isNullOrEmpty()) return null

        // The first handler that recognizes the link wins
        var data: DeepLinkData? = null
        // List order sets priority: a later handler is only asked if every earlier one returned
        // null.
        for (handler in handlers) {
            data = handler.handleUrl(deepLink = uri)
            if (data != null) {
                break
            }
        }
        // When no handler matched, data is null and the label is "nothing".
        val buType = if (data is DeepLinkData.Search){
            "search"
        } else if (data is DeepLinkData.Cart){
            "cart"
        } else if (data is DeepLinkData.Wishlist){
            "wishlist"
        } else if (data is DeepLinkData.Discover){
            "discovery"
        }
        else if (data is DeepLinkData.CMSPage){
            "openCMS"
        }else if (data is DeepLinkData.ProductDetails){
            "openPDP"
        }else if (data is DeepLinkData.Category){
            "openCategory"
        } else  if (data is DeepLinkData.OrderDetails){
            "orderStatusUpdated"
        } else if (data is DeepLinkData.CopyToClipboard){
            "copy"
        }
        else {
            "nothing"
        }

        // param stays null for Cart, Wishlist, Discover and unmatched links, while a Category with
        // null searchParameters sends "" instead.
        var param: String? = null
        if (data is DeepLinkData.Search){
            param = data.query
        } else if (data is DeepLinkData.CMSPage){
            param = data.path
        }else if (data is DeepLinkData.ProductDetails){
            param = data.productId
        }else if (data is DeepLinkData.Category){
            param = data.searchParameters ?: ""
        } else if (data is DeepLinkData.OrderDetails){
            param = data.orderId
        }  else if (data is DeepLinkData.CopyToClipboard){
            param = data.text
        }
        // A null data makes paybackUserId null, so the flag is false.
        val isPayBackDeepLink = isNotNullOrEmpty(data?.paybackUserId)

        // The event is sent even when no handler matched, for example with type "nothing", param
        // null and the raw stored string as url.
        analytics.trackEvent(
            AnalyticsEvent.DeepLinkEvent(
                url = stringDeepLink,
                type = buType,
                param = param,
                isPayBackDeepLink = isPayBackDeepLink
            )
        )
        return data
    }
}

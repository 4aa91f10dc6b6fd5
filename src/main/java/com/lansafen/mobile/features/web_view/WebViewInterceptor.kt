package com.lansafen.mobile.features.web_view

import android.net.Uri

/**
 * A URL for which shouldIntercept returns true is consumed and not loaded by the WebView.
 */
interface WebViewInterceptor {
    fun shouldIntercept(uri: Uri): Boolean
}

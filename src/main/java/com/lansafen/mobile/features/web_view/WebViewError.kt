/*
 * Pairs a failed WebView resource request with its error for storage in state history. @Immutable
 * tells Compose the instance will not change, and equality combines both fields.
 */
package com.lansafen.mobile.features.web_view

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.compose.runtime.Immutable

@Immutable
class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewError) return false

        if (request != other.request) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // A null request contributes 0 to the hash.
        var result = request?.hashCode() ?: 0
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebViewError(request=$request, error=$error)"
    }
}

/*
 * Passes WebView page titles into the shared WebViewState and to the onReceivedTitle callback.
 * state is lateinit and must be assigned before the WebView reports progress or a title, or the
 * access throws.
 */
package com.lansafen.mobile.features.web_view

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView

open class CustomWebChromeClient(
    private val onReceivedTitle: (String?) -> Unit
) : WebChromeClient() {
    lateinit var state: WebViewState

    final override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val isInFinishedState = state.loadingState.value is LoadingState.Finished
    }

    final override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
    }

    final override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle.value = title
        onReceivedTitle.invoke(title)
    }
}

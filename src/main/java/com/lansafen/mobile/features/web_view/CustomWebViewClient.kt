/*
 * Keeps WebViewState in step with WebView navigation and decides how each link is loaded. Page
 * start resets the title, the error message and the error list and marks loading; page finish
 * marks it finished; resource errors are appended to state.history. state, interceptors,
 * appConfig, context and openLinksExternally must all be set before the WebView uses this client,
 * since the lateinit and notNull properties throw when read unset.
 */
package com.lansafen.mobile.features.web_view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.lansafen.mobile.app_config.api.model.AppConfig
import com.lansafen.mobile.common.utils.logger.ABLogger
import kotlin.properties.Delegates

open class CustomWebViewClient(
    private val onUrlVisited: (String) -> Unit
) : WebViewClient() {

    lateinit var state: WebViewState
    lateinit var interceptors: List<WebViewInterceptor>
    lateinit var appConfig: AppConfig
    lateinit var context: Context
    var openLinksExternally by Delegates.notNull<Boolean>()

    final override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Reloads are not reported, so onUrlVisited fires only for non-reload history updates.
        if (url != null && !isReload) {
            onUrlVisited.invoke(url)
        }

        // Inline HTML data content is not written back as a URL. Otherwise state is updated only
        // when it does not already hold this exact URL, and that also covers state that currently
        // holds Data.
        if (url != null && !url.startsWith("data:text/html")) {
            val stateUrl = state.url.value.let { (it as? WebContent.Url)?.url }
            val urlMatchesState = stateUrl == url
            if (!urlMatchesState) {
                state.url.value = state.url.value.withUrl(url)
            }
        }

        if (view != null) {
            state.isLoading.value = view.canGoBack()
        }
    }

    final override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState.value = LoadingState.Finished
    }

    final override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loadingState.value = LoadingState.Loading
        state.history.clear()
        state.pageTitle.value = null
        state.errorMessage.value = null
        state.isLoading.value = view.canGoBack()
    }

    final override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        error?.let {
            state.history.add(
                WebViewError(request, it)
            )
        }
    }

    final override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?,
    ) {
        val appConfigHost = Uri.parse(appConfig.webUrl).host
        // Credentials from appConfig are offered only when the challenging host matches the
        // configured web URL's host, compared case-insensitively.
        if (host != null && appConfigHost != null && host.equals(appConfigHost, ignoreCase = true)) {
            handler?.proceed(appConfig.webAuthLogin, appConfig.webAuthPassword)
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    final override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val appConfigUrl = Uri.parse(appConfig.webUrl)
        val requestUrl = Uri.parse(request?.url.toString())
        // Returning true tells the WebView the app handled the URL, so an interceptor that claims
        // it stops the load here.
        if (interceptors.any { it.shouldIntercept(requestUrl) }) return true

        // With openLinksExternally set, any host other than the configured one is handed to an
        // external ACTION_VIEW activity. A failure to start it is only logged, and the WebView
        // does not load the link in either case.
        if (openLinksExternally && requestUrl.host != appConfigUrl.host) {
            try {
                val resultIntent = Intent(Intent.ACTION_VIEW, requestUrl)
                ContextCompat.startActivity(
                    context,
                    resultIntent,
                    null
                )
            } catch (e: Exception) {
                ABLogger.error("url ${request?.url ?: "null"} can't be handled")
            }
            return true
        }
        if (request?.url != null) {
            request.url?.let { uri ->
                var uriString = uri.toString()
                if (requestUrl.host == appConfigUrl.host && uri.getQueryParameter(MOBILE_APP_VIEW) == null) {
                    uriString = if (uri.query != null) "${uriString}&${MOBILE_APP_VIEW}"
                    else "${uriString}?${MOBILE_APP_VIEW}"
                }
                state.url.value = state.url.value.withUrl(uriString)
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    private companion object {
        const val MOBILE_APP_VIEW = "mobileAppView"
    }
}

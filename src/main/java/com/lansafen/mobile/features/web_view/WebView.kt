/*
 * Embeds an Android WebView in Compose and decides which page it shows. WebView checks the URL,
 * remembers a WebViewState per URL and passes that state, the interceptors and the config to the
 * supplied clients. It then builds and configures the native view in the AndroidView factory and
 * loads content in the update block. The same state object is read by both clients, by the update
 * block and by the loading overlay. webViewForPath turns a site path into a full URL first, and
 * webViewBottomSheetDefault picks one of the two by page type.
 */
package com.lansafen.mobile.features.web_view

import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.web_page.AsamWebPage
import com.lansafen.mobile.common.ui.web_page.ExternalWebPage
import com.lansafen.mobile.common.ui.web_page.WebPage
import com.lansafen.mobile.common.ui.widgets.web_view.ConsumingLongClickListener
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import java.net.URLEncoder
import java.util.Locale
import org.koin.java.KoinJavaComponent.inject

@Suppress("DEPRECATION")
@Composable
fun WebView(
    modifier: Modifier,
    url: String,
    settings: WebPage.Settings,
    interceptors: List<WebViewInterceptor>,
    backHandlerEnabled: Boolean,
    openLinksExternally: Boolean,
    scrollable: Boolean,
    onReceivedTitle: (String) -> Unit,
    onNavigate: (String) -> Unit = {},
    wvClient: CustomWebViewClient = remember { CustomWebViewClient(onUrlVisited = onNavigate) },
    wvChromeClient: CustomWebChromeClient = remember { CustomWebChromeClient { it?.let(onReceivedTitle) } },
    layoutParams: ViewGroup.LayoutParams
) {
    val context = LocalContext.current

    // A URL that fails URLUtil.isValidUrl shows only the error view and returns early, so no
    // state, clients or native view are set up for it.
    if (!URLUtil.isValidUrl(url)) {
        InvalidUrlErrorView(modifier, url)
        return
    }

    val scrollState = rememberScrollState()
    // scrollState outlives URL changes, so it is reset to the top whenever a new URL arrives.
    LaunchedEffect(url) {
        scrollState.scrollTo(0)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val authManager = inject<AuthManager>(AuthManager::class.java)

    val integration = inject<Analytics>(Analytics::class.java)
    // A new interceptor is built on every recomposition, but only the one present when the factory
    // runs is attached to the view.
    val analyticsInterceptor = AnalyticsInterceptor(integration.value)

    // The app config is fetched once per URL, not on every recomposition.
    val appConfig = remember(url) {
        inject<AppConfigComponent>(AppConfigComponent::class.java).value.getAppConfig()
    }

    val additionalHeaders = mapOf<String, String>()
    // additionalHeaders is an empty map each time and compares equal, so in practice the state is
    // recreated only when url changes.
    val state = remember(url, additionalHeaders) {
        WebViewState(WebContent.Url(url, additionalHeaders))
    }
    val loadingState = state.loadingState

    // The clients are remembered once by default, so they are reassigned on every pass to pick up
    // the current state, interceptors and config.
    wvClient.run {
        this.state = state
        this.interceptors = interceptors
        this.openLinksExternally = openLinksExternally
        this.appConfig = appConfig
        this.context = context
    }
    wvChromeClient.apply { this.state = state }

    DisposableEffect(lifecycleOwner) {
        // Runs when this composable leaves composition or the lifecycle owner changes, telling the
        // auth manager the view is gone.
        onDispose {
            authManager.value.onWebViewClosed()
        }
    }

    // A plain local, not remembered: both factory and update set it so the back callback from this
    // pass reaches the live view.
    var webView: WebView? = null
    val inspectionMode = LocalInspectionMode.current

    Box(Modifier.fillMaxSize()) {
        var boxModifier = Modifier.wrapContentHeight()
        // With scrolling on, the view wraps its content height and Compose scrolls the whole page
        // instead of the WebView doing so.
        boxModifier = if (scrollable) {
            boxModifier.verticalScroll(scrollState)
        } else {
            boxModifier
        }

        AndroidView(
            modifier = boxModifier,
            factory = {
                // The view is built with the composition's context, not the factory's one.
                WebView(context).apply {
                    // Text zoom is fixed at 100 and every zoom control is off, while JavaScript
                    // and DOM storage follow the page settings.
                    this.settings.run {
                        this.setTextZoom(100)
                        this.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                        this.useWideViewPort = true
                        this.loadWithOverviewMode = true
                        this.setSupportZoom(false)
                        this.builtInZoomControls = false
                        this.displayZoomControls = false
                        this.javaScriptEnabled = settings.isJavaScriptEnabled
                        this.domStorageEnabled = settings.isDomStorageEnabled
                    }
                    this.layoutParams = layoutParams
                    // Without text selection, long presses are consumed so no selection or context
                    // menu appears.
                    if (!settings.isUserTextSelectionEnabled) {
                        this.setOnLongClickListener(ConsumingLongClickListener())
                        this.isLongClickable = false
                    }

                    this.webViewClient = wvClient
                    this.webChromeClient = wvChromeClient
                    // Page scripts can reach the analytics interceptor under the name
                    // AnalyticsWebInterface.
                    this.addJavascriptInterface(analyticsInterceptor, "AnalyticsWebInterface")

                    webView = this
                }
            },
            update = {
                if (!inspectionMode) {
                    webView = it
                    when (val content = state.url.value) {
                        is WebContent.Data -> {
                            // Data content reloads on every update pass, and null data is loaded
                            // as an empty string.
                            it.loadDataWithBaseURL(content.baseUrl, content.data ?: "", null, "utf-8", null)
                        }

                        is WebContent.Url -> {
                            val currentUrl: String? = it.url
                            // loadUrl runs only for a non-empty URL that differs from the one the
                            // view already shows, so recompositions do not restart a page already
                            // loaded.
                            if (content.url.isNotEmpty() && content.url != currentUrl) {
                                it.loadUrl(content.url, content.additionalHttpHeaders.toMap())
                            }
                        }
                    }
                }
            }
        )

        // Drawn after the AndroidView in the same Box, so the spinner overlays the page while
        // loading.
        if (loadingState is LoadingState.Loading) {
            LoadingView(modifier)
        }
    }

    // The back handler is registered only when the caller asks for it.
    if (backHandlerEnabled) {
        BackHandler(enabled = state.isLoading.value) {
            webView?.goBack()
        }
    }
}

/**
 * Swaps the URL and keeps the headers of Url content, while any other content starts with no
 * headers.
 */
fun WebContent.withUrl(url: String): WebContent.Url = when (this) {
    is WebContent.Url -> WebContent.Url(url, additionalHttpHeaders)
    else -> WebContent.Url(url, mapOf())
}

@Composable
fun webViewForPath(
    modifier: Modifier = Modifier,
    url: String,
    queryParams: Map<String, String> = mapOf(),
    settings: WebPage.Settings = WebPage.Settings(),
    interceptors: List<WebViewInterceptor> = listOf(),
    backHandlerEnabled: Boolean = false,
    scrollable: Boolean = true,
    openLinksExternally: Boolean = true,
    layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ),
    onReceivedTitle: (String) -> Unit = {},
    onNavigate: (String) -> Unit = {},
) {
    val path = url
    // Keyed on path and params only, so config or store-code changes are not picked up until one
    // of them changes.
    val fullUrl: String = remember(path, queryParams) {
        val appConfig =
            inject<AppConfigComponent>(AppConfigComponent::class.java).value.getAppConfig()
        var url = appConfig.webUrl
        val storeCode =
            inject<StoreConfigurationProvider>(StoreConfigurationProvider::class.java).value
                .getConfiguration().storeCode
        // A non-empty store code without the German language tag (matched case-insensitively) adds
        // its own segment, e.g. "fr-FR" becomes "fr_fr/" after webUrl.
        if (storeCode.isNotEmpty() && !storeCode.contains(Locale.GERMANY.toLanguageTag(), true)) {
            url = appConfig.webUrl + storeCode.replace("-", "_").lowercase() + "/"
        }
        val localePathComponent = appConfig.localePathComponent
        // Values are form-encoded, so {"q" to "a b", "n" to "1"} gives "q=a+b&n=1", and no params
        // give "".
        val queryString = queryParams.map { "${it.key}=${URLEncoder.encode(it.value, "utf-8")}" }
            .reduceOrNull { acc, s -> "$acc&$s" } ?: ""
        // The result is webUrl, an optional store segment, the locale component, the path and then
        // "?mobileAppView&" plus the query, so the "&" is left even with no params.
        url + localePathComponent + path + "?mobileAppView&" + queryString
    }
    // No clients are passed, so WebView builds its own remembered defaults.
    WebView(
        modifier,
        fullUrl,
        settings,
        interceptors,
        backHandlerEnabled,
        openLinksExternally,
        scrollable,
        onReceivedTitle,
        onNavigate = onNavigate,
        layoutParams = layoutParams
    )
}

@Composable
fun InvalidUrlErrorView(modifier: Modifier, url: String) {
    // Fills the screen and centres a headline and the rejected URL.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(ABDimens.screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextHeadline1(text = "Error:")
        TextBody1(text = "$url is not a valid URL.")
    }
}

@Composable
fun LoadingView(modifier: Modifier) {
    // Centres an indeterminate spinner in all the space the modifier allows.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            color = ColorPalette.progressIndicator
        )
    }
}

/**
 * Builds sheet content whose WebView is composed only while the sheet is visible.
 */
fun webViewBottomSheetDefault(
    webPage: WebPage,
    onReceivedTitle: (String) -> Unit = {},
) = SheetContent(
    headline = webPage.headline,
    content = {
        if (it.isVisible) {
            // External pages load their URL as is, with back handling. ASAM pages go through
            // webViewForPath with its defaults and ignore titles, and other page types render
            // nothing.
            when (webPage) {
                is ExternalWebPage -> WebView(
                    modifier = Modifier,
                    url = webPage.url,
                    settings = webPage.settings,
                    interceptors = listOf(),
                    backHandlerEnabled = true,
                    openLinksExternally = true,
                    scrollable = true,
                    onReceivedTitle = onReceivedTitle,
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )

                is AsamWebPage -> webViewForPath(
                    url = webPage.path,
                    queryParams = webPage.queryParams,
                    settings = webPage.settings,
                    onReceivedTitle = {}
                )

                else -> Unit
            }
        } else {
            // A hidden sheet shows a spinner, so no WebView exists until it becomes visible.
            LoadingView(Modifier)
        }
    }
)

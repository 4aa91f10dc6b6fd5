package com.lansafen.mobile.graphqlapi.utils

import android.os.Build
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.utils.app_info.AppInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's headers to every GraphQL request: the active store code (Store), so the server
 * answers for the store the user picked, and the same app identification that the cookie jar gives
 * the WebView (x-asam-agent, x-asam-os-version, x-asam-app-version).
 * The store is read on each request, so a store change applies without a new client.
 */
class HttpRequestInterceptor(
    private val appInfo: AppInfo,
    private val appConfigComponent: AppConfigComponent
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("x-asam-agent", "android")
            .header("x-asam-os-version", Build.VERSION.SDK_INT.toString())
            .header("x-asam-app-version", appInfo.versionName())
        appConfigComponent.getAppConfig().activeStore?.code?.let { builder.header("Store", it) }
        return chain.proceed(builder.build())
    }
}

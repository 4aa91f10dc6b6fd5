/*
 * Keeps OkHttp session cookies in a map keyed by name, restored from and written back to shared
 * preferences, and mirrors them into the Android WebView cookie store. Responses add only session
 * cookies, and each save also pushes device-info cookies to the WebView. updateSession pulls
 * values the WebView changed back into known cookies, while clearSession wipes memory, WebView and
 * storage. Every override synchronizes on the instance because each reads or reassigns the shared
 * map.
 */
package com.lansafen.mobile.graphqlapi.utils

import android.os.Build
import android.webkit.CookieManager
import androidx.annotation.VisibleForTesting
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.utils.app_info.AppInfo
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.google.gson.reflect.TypeToken
import java.net.URI
import okhttp3.Cookie
import okhttp3.HttpUrl

internal class LansaFenCookieJarImpl(
    private val preferences: SharedPreferencesManager,
    private val appConfig: AppConfigComponent,
    info: AppInfo
) : LansaFenCookieJar {

    /**
     * Restored once at construction; when two stored cookies share a name, the last one wins.
     */
    private var cookies = synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        (preferences.getObject(
            "STORED_COOKIES",
            type = TypeToken.getParameterized(Set::class.java, Cookie::class.java).type
        ) as Set<Cookie>?).orEmpty().associateBy { cookie -> cookie.name }
    }

    /**
     * Null when getInstance throws; saving and session updates then do nothing, and clearing only
     * resets memory and storage.
     */
    private val cookieManager = try {
        CookieManager.getInstance()
    } catch (throwable: Throwable) {
        ABLogger.errorWithThrowable("can't get CookieManager instance", throwable)
        null
    }

    /**
     * Three fixed cookies scoped to the configured web host; an exception while building them
     * leaves the list empty.
     */
    private val infoCookies = try {
        val webUrl = URI.create(appConfig.getAppConfig().webUrl)
        listOf(
            createCookie("x-asam-agent", "android", webUrl.host),
            createCookie("x-asam-os-version", Build.VERSION.SDK_INT.toString(), webUrl.host),
            createCookie("x-asam-app-version", info.versionName(), webUrl.host)
        )
    } catch (e: Exception) {
        ABLogger.errorWithThrowable("Can't create info Cookies, use empty list", e)
        listOf()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Expired entries are dropped from the map itself, so later saves persist without them.
        cookies = cookies
            .filterValues { it.expiresAt >= System.currentTimeMillis() }
        return cookies.filterValues { cookie -> cookie.matches(url) }.values.toList()
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, newCookies: List<Cookie>) {
        val manager = cookieManager ?: return
        // A new cookie replaces a stored one of the same name.
        cookies += filterCookies(newCookies).associateBy { cookie -> cookie.name }
        // Only name=value is written, so WebView sees each cookie without its path, expiry or
        // flags.
        cookies.values.forEach { cookie ->
            manager.setCookie(
                appConfig.getAppConfig().webUrl,
                "${cookie.name}=${cookie.value}",
            )
        }
        infoCookies.forEach { cookie ->
            manager.setCookie(
                appConfig.getAppConfig().webUrl,
                "${cookie.name}=${cookie.value}",
            )
        }
        persistCookies(cookies.values)
    }

    @Synchronized
    override fun updateSession() {
        val manager = cookieManager ?: return
        try {
            val cookiesFromWebView = manager.getCookie(appConfig.getAppConfig().webUrl)

            val updated = cookiesFromWebView
                ?.split(";")
                ?.associate {
                    // WebView returns a header like "a=1; b=2"; limit 2 keeps any "=" inside a
                    // value, and a segment without "=" throws and ends in the catch.
                    val parts = it.trim().split("=", limit = 2)
                    parts[0] to parts[1]
                }
                ?.let { map ->
                    cookies
                        .mapNotNull { (name, cookie) ->
                            val webValue = map[name]
                            // Only names already stored are updated: with session-key=old stored
                            // and "session-key=new; other=x" from WebView, session-key becomes new
                            // and other is ignored.
                            if (webValue != null) {
                                cookie.copyWithValue(webValue)
                            } else null
                        }.associateBy { it.name }
                }
                ?: emptyMap()

            // Storage is rewritten only when some value was taken over.
            if (updated.isNotEmpty()) {
                cookies += updated
                persistCookies(cookies.values)
            }
        } catch (e: Exception) {
            ABLogger.errorWithThrowable(
                message = "updateSession failed",
                throwable = e
            )
        }
    }

    @Synchronized
    override fun clearSession() {
        cookies = emptyMap()
        // With a null callback, removal runs asynchronously and nothing is notified.
        cookieManager?.removeAllCookies(null)
        persistCookies(emptyList())
    }

    @VisibleForTesting
    fun persistCookies(cookies: Collection<Cookie>) {
        // Same key and type as the constructor read, so the set round-trips.
        val stored = cookies.toSet()
        preferences.saveObject(
            "STORED_COOKIES",
            stored,
            type = TypeToken.getParameterized(Set::class.java, Cookie::class.java).type
        )
    }

    companion object {
        private val SESSION_COOKIE_NAMES = listOf("session-key", "session-key.sig")

        fun createCookie(cookieName: String, cookieValue: String, cookieHost: String): Cookie {
            return Cookie.Builder()
                .name(cookieName)
                .value(cookieValue)
                .expiresAt(253402300799999L)
                .path("/")
                .domain(cookieHost)
                .secure()
                .build()
        }

        /**
         * Keeps only session-named, unexpired cookies with a non-blank value; session-key with
         * value " " is dropped.
         */
        fun filterCookies(newCookies: List<Cookie>): Set<Cookie> {
            return newCookies
                .filter { it.name in SESSION_COOKIE_NAMES }
                .filter { it.expiresAt >= System.currentTimeMillis() }
                .filter { it.value.trim().isNotEmpty() }
                .toSet()
        }
    }
}

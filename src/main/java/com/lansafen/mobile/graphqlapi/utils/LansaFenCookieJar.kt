/*
 * Cookie copying helper, plus a cookie jar type that also manages session state.
 */
package com.lansafen.mobile.graphqlapi.utils

import okhttp3.Cookie
import okhttp3.CookieJar

internal fun Cookie.copyWithValue(newValue: String): Cookie {
    return Cookie.Builder().apply {
        name(name)
        value(newValue)
        expiresAt(expiresAt)
        path(path)
        // Host-only cookies must use hostOnlyDomain, or the copy would also match subdomains.
        if (hostOnly) hostOnlyDomain(domain) else domain(domain)
        if (secure) secure()
        if (httpOnly) httpOnly()
    }.build()
}

// Special cookieJar without cache
interface LansaFenCookieJar : CookieJar, LansaFenSessionStorage

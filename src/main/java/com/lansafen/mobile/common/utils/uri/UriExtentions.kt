/*
 * Case-insensitively checks for an http or https scheme; a missing scheme gives false.
 */
package com.lansafen.mobile.common.utils.uri

import android.net.Uri

fun isHttpUrl(uri: Uri): Boolean {
    return uri.scheme.equals("http", ignoreCase = true)
            || uri.scheme.equals("https", ignoreCase = true)
}

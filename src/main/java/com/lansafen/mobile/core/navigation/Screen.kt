package com.lansafen.mobile.core.navigation

/**
 * A navigation destination; resolveRoute gives its route, under the given parent screen if any.
 */
interface Screen {
    fun resolveRoute(screen: Screen? = null, vararg args: String): String
}

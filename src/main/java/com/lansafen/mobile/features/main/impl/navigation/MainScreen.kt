/*
 * Defines the five top-level tab destinations, each with a fixed route string, and resolveRoute
 * ignores both its screen and its arguments and returns that string.
 */
package com.lansafen.mobile.features.main.impl.navigation

import com.lansafen.mobile.core.navigation.Screen

sealed class MainScreen(val route: String) : Screen {

    final override fun resolveRoute(screen: Screen?, vararg args: String): String {
        return route
    }

    data object Home : MainScreen("home")
    data object Search : MainScreen("search")
    data object Cart : MainScreen("cart")
    data object Wishlist : MainScreen("wishlist")
    data object Account : MainScreen("account")
}

package com.lansafen.mobile.core.navigation

/**
 * A top-level graph outside the main tabs; its leaf screens resolve their routes under it.
 */
sealed class RootScreen(val route: String) : Screen {

    final override fun resolveRoute(screen: Screen?, vararg args: String): String {
        return route
    }

    data object Checkout : RootScreen("checkout")
}

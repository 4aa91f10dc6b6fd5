package com.lansafen.mobile.core.navigation

import android.net.Uri

/**
 * A screen inside a parent's graph: its route is "<parent route>/<route>", or just "<route>"
 * without a parent.
 */
class LeafScreen(private val route: String) : Screen {

    /**
     * The route to register: each arg is a placeholder name and becomes "/{arg}", matching a
     * navArgument of the same name.
     */
    override fun resolveRoute(screen: Screen?, vararg args: String): String {
        return baseRoute(screen) + args.joinToString(separator = "") { "/{$it}" }
    }

    /**
     * The route to navigate to: each arg is a value and becomes "/<encoded value>".
     */
    fun resolveRouteWithArgs(screen: Screen?, vararg args: String): String {
        return baseRoute(screen) + args.joinToString(separator = "") { "/${Uri.encode(it)}" }
    }

    fun inParent(screen: Screen): String = resolveRoute(screen)

    private fun baseRoute(screen: Screen?): String {
        return if (screen == null) route else "${screen.resolveRoute()}/$route"
    }
}

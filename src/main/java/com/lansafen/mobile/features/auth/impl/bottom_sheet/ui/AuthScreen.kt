/*
 * Each auth flow destination has a fixed route string. resolveRoute ignores its screen and args
 * and always returns that object's route unchanged.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.ui

import com.lansafen.mobile.core.navigation.Screen

sealed class AuthScreen(val route: String) : Screen {

    override fun resolveRoute(screen: Screen?, vararg args: String): String {
        return route
    }

    data object Landing : AuthScreen("auth_landing")

    data object SignIn : AuthScreen("auth_sign_in")

    data object SignUp : AuthScreen("auth_sign_up")

    data object ResetPassword : AuthScreen("auth_reset_password")

    data object WebPage : AuthScreen("auth_web_page")
}

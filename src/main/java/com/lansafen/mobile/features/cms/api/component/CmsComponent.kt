/*
 * Declares the contract for the CMS feature: a home route, registration of its screens into a
 * navigation graph under a given main screen, and turning a CMS page path into a route.
 */
package com.lansafen.mobile.features.cms.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.lansafen.mobile.core.navigation.Screen
import com.lansafen.mobile.features.main.impl.navigation.MainScreen

interface CmsComponent {
    fun getHomeRoute(): String

    fun registerScreens(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder,
        screen: MainScreen,
        onBackPressed: () -> Unit
    )

    /**
     * Maps a CMS page path to the route that shows it under the given screen.
     */
    fun resolveRoute(screen: Screen, path: String): String
}

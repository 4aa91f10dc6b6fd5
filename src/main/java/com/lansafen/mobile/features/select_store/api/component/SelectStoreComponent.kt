/*
 * Contract that a host uses to plug store selection into navigation: it registers the feature's
 * routes on a graph builder, draws the feature's content and maps screens to route strings.
 */
package com.lansafen.mobile.features.select_store.api.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.lansafen.mobile.core.navigation.Screen

interface SelectStoreComponent {
    fun registerRoutes(
        modifier: Modifier,
        navController: NavHostController,
        navGraphBuilder: NavGraphBuilder
    )

    @Composable
    fun Content(
        modifier: Modifier
    )

    /**
     * The screen is nullable, so any implementation has to return a route string even when no
     * screen is given.
     */
    fun routeOf(screen: Screen?): String

}

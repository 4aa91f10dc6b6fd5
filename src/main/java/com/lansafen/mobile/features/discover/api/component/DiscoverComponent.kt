/*
 * Declares what a feature exposes: the route of its entry screen and a way to register its screens
 * into a navigation graph.
 */
package com.lansafen.mobile.features.discover.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

interface DiscoverComponent {

    fun getRoute(): String

    fun addDiscoverComponentNavigation(
        modifier: Modifier,
        navController: NavHostController,
        navGraphBuilder: NavGraphBuilder,
        startHomeScreen: (string: String) -> Unit,
    )
}

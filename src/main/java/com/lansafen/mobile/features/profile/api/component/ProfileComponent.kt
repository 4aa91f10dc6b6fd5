/*
 * Declares the profile feature's entry points: resolving a Screen to a route string, and adding
 * the feature's graph through the given NavGraphBuilder.
 */
package com.lansafen.mobile.features.profile.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.lansafen.mobile.core.navigation.Screen

interface ProfileComponent {

    fun routeFor(screen: Screen): String

    fun addNavGraph(
        modifier: Modifier,
        navHostController: NavHostController,
        navGraphBuilder: NavGraphBuilder,
    )
}

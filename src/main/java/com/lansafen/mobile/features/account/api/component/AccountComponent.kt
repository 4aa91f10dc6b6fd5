/*
 * Contract a feature implements to add its destinations to a caller's NavGraphBuilder and to
 * expose a route string.
 */
package com.lansafen.mobile.features.account.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

interface AccountComponent {
    fun addGraph(
        modifier: Modifier,
        navController: NavHostController,
        graphBuilder: NavGraphBuilder,
        navigateUp: () -> Unit
    )

    val route: String
}

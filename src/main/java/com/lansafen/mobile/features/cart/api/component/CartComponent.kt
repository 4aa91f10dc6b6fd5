/*
 * Lets another feature add the cart screens to its navigation graph under route, passing in the
 * modifier, the controller and the callbacks for leaving the cart or opening the discover page.
 */
package com.lansafen.mobile.features.cart.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

interface CartComponent {

    val route: String

    fun addCartNavGraph(
        modifier: Modifier,
        navController: NavHostController,
        navGraphBuilder: NavGraphBuilder,
        onBack: () -> Unit,
        onOpenDiscover: () -> Unit,
    )
}

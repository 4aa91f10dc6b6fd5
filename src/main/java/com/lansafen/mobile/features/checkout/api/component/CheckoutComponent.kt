/*
 * Contract for adding checkout screens to a navigation graph and looking up their route strings.
 */
package com.lansafen.mobile.features.checkout.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.lansafen.mobile.core.navigation.LeafScreen

interface CheckoutComponent {
    fun addCheckoutComponentNavigation(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder,
        screen: LeafScreen,
        onFinish: () -> Unit,
    )

    /**
     * Callers use this route to navigate to screens registered by the method above.
     */
    fun routeOf(screen: LeafScreen): String
}

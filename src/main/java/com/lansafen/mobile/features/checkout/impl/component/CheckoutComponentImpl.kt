/*
 * Registers the checkout screen as a destination in a caller's navigation graph, with routes
 * resolved against the checkout root screen.
 */
package com.lansafen.mobile.features.checkout.impl.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.core.navigation.RootScreen
import com.lansafen.mobile.features.checkout.api.component.CheckoutComponent
import com.lansafen.mobile.features.checkout.impl.checkout.ui.CheckoutScreen

/**
 * Root passed to every route resolution.
 */
private val checkoutRoot = RootScreen.Checkout

internal class CheckoutComponentImpl : CheckoutComponent {
    override fun addCheckoutComponentNavigation(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder,
        screen: LeafScreen,
        onFinish: () -> Unit,
    ) = with(builder) {
        // Using routeOf keeps the registered route identical to the one callers navigate with.
        composable(route = routeOf(screen)) {
            // Finishing is handed to the caller's onFinish, while going back pops one entry off
            // the navController back stack.
            CheckoutScreen(
                modifier = modifier,
                onNavigationFinish = onFinish,
                onNavigateBack = {
                    navController.popBackStack()
                },
            )
        }
    }

    override fun routeOf(screen: LeafScreen): String {
        return screen.resolveRoute(checkoutRoot)
    }
}

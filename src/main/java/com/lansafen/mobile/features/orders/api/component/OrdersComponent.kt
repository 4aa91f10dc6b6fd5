/*
 * Declares the orders feature's navigation contract, which builds route strings for the order list
 * and for a given order's details, and registers the feature's screens into a caller's navigation
 * graph.
 */
package com.lansafen.mobile.features.orders.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.lansafen.mobile.core.navigation.Screen

interface OrdersComponent {

    fun buildRoute(parentScreen: Screen?): String

    fun buildOrderDetailsRoute(orderNumber: String): String

    fun addOrderScreens(
        modifier: Modifier,
        navController: NavHostController,
        navBuilder: NavGraphBuilder,
        onLogout: () -> Unit
    )

}

/*
 * Wires the orders feature into Compose navigation by registering the order list, order details
 * and order return destinations, all under the Account parent. The list opens details by putting
 * the order number into the route. The details screen stores the return payload in this object's
 * field and then navigates to the return screen, which reads that payload back.
 */
package com.lansafen.mobile.features.orders.impl.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.lansafen.mobile.core.navigation.Screen
import com.lansafen.mobile.features.main.impl.navigation.MainScreen.Account
import com.lansafen.mobile.features.orders.api.component.OrdersComponent
import com.lansafen.mobile.features.orders.impl.model.OrderReturnDetails
import com.lansafen.mobile.features.orders.impl.ui.order_details.OrderDetailsScreen
import com.lansafen.mobile.features.orders.impl.ui.order_list.OrderListScreen
import com.lansafen.mobile.features.orders.impl.ui.order_return.OrderReturnScreen

/**
 * The handoff works only while one instance both registers the graph and serves the details and
 * return destinations, because it keeps mutable state in orderReturn.
 */
internal class OrdersComponentImpl : OrdersComponent {

    // Handed over from the order details screen to the order return screen
    private var orderReturn: OrderReturnDetails? = null

    /**
     * Builds the same details route that the list screen's callback navigates to, so outside
     * callers reach the destination registered in addOrderScreens.
     */
    override fun buildOrderDetailsRoute(orderNumber: String): String {
        return orderDetailsScreen.resolveRouteWithArgs(
            Account,
            orderNumber
        )
    }

    override fun buildRoute(parentScreen: Screen?): String {
        return ordersScreen.resolveRoute(parentScreen)
    }

    override fun addOrderScreens(
        modifier: Modifier,
        navController: NavHostController,
        navBuilder: NavGraphBuilder,
        onLogout: () -> Unit
    ) {
        // The destination route is resolved with Account as its parent, while the screen itself
        // receives the route resolved with no parent.
        navBuilder.composable(
            route = ordersScreen.resolveRoute(Account)
        ) {
            OrderListScreen(
                modifier = modifier,
                parentRoute = ordersScreen.resolveRoute(null),
                onLogout = onLogout,
                onBack = { navController.popBackStack() },
                openOrderDetailsScreen = { orderNumber: String ->
                    navController.navigate(
                        route = orderDetailsScreen.resolveRouteWithArgs(Account, orderNumber)
                    )
                }
            )
        }

        // The same name serves as the route placeholder, the declared string argument and the key
        // read back from the back stack entry, so changing only one of them breaks the lookup.
        val orderNumberArg = "orderNumber"
        navBuilder.composable(
            route = orderDetailsScreen.resolveRoute(Account, orderNumberArg),
            arguments = listOf(
                navArgument(orderNumberArg) { type = NavType.StringType }
            )
        ) {
            // This is null when the entry has no arguments or lacks the key, and the non-null
            // assertion passed to the screen then throws.
            val orderNumber: String? = it.arguments?.getString(orderNumberArg)
            OrderDetailsScreen(
                modifier = modifier,
                parentScreen = orderDetailsScreen.resolveRoute(null),
                onBack = { navController.popBackStack() },
                orderNumber = orderNumber!!,
                openOrderReturnScreen = { orderReturnDetails ->
                    orderReturn = orderReturnDetails
                    navController.navigate(route = orderReturnScreen.resolveRouteWithArgs(Account))
                }
            )
        }

        // This reads the payload stored by the details callback, and if none was stored, for
        // example when this route is reached some other way, the destination draws nothing.
        navBuilder.composable(route = orderReturnScreen.resolveRoute(Account)) {
            orderReturn?.let {
                OrderReturnScreen(
                    modifier = modifier,
                    orderDetails = it,
                    onBackPressed = { navController.popBackStack() }
                )
            }
        }
    }
}

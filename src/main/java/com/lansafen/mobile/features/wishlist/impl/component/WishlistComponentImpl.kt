/*
 * Adds the wishlist screen and the product details screens to a caller's navigation graph under
 * the wishlist tab. The list's route comes from a private leaf screen resolved against
 * MainScreen.Wishlist. Product taps build a product details route for the same tab, and auth
 * requests jump to the account tab.
 */
package com.lansafen.mobile.features.wishlist.impl.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.product_details.api.component.ProductDetailsComponent
import com.lansafen.mobile.features.wishlist.api.component.WishlistComponent
import com.lansafen.mobile.features.wishlist.impl.wishlist.ui.WishlistScreen
import org.koin.java.KoinJavaComponent.inject

internal class WishlistComponentImpl : WishlistComponent {

    /**
     * Resolved lazily from Koin's global context on first use, so a ProductDetailsComponent must
     * be registered by then.
     */
    private val productDetails by inject<ProductDetailsComponent>(ProductDetailsComponent::class.java)

    /**
     * Resolving the "overview" leaf against the wishlist tab keeps this destination's route
     * distinct from the tab graph's own route.
     */
    override fun route(): String = wishlistScreen.resolveRoute(MainScreen.Wishlist)

    override fun addWishlistComponentNavigation(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder,
        openDrawer: () -> Unit
    ) {
        val route = route()
        with (builder) {
            composable(
                route = route,
            ) { entry ->
                val currentRoute = entry.destination.route.orEmpty()
                WishlistScreen(
                    modifier = modifier,
                    route = currentRoute,
                    navigateBack = {
                        navController.popBackStack()
                    },
                    openDrawer = openDrawer,
                    onProductClick = { productId ->
                        val productRoute = productDetails.productRoute(
                            screen = MainScreen.Wishlist,
                            productId = productId,
                        )
                        navController.navigate(productRoute)
                    },
                    // Signing in happens on the account tab.
                    requireAuthentication = {
                        navController.navigate(MainScreen.Account.route) {
                            // Reuses an account entry that is already on top of the back stack
                            // instead of stacking a duplicate.
                            launchSingleTop = true
                            // Brings back the account tab's saved state, if any was saved when
                            // leaving it.
                            restoreState = true
                        }
                    },
                )
            }
        }
        // Product details is registered in the same builder with the wishlist tab as its screen,
        // so routes from productRoute(MainScreen.Wishlist, …) above resolve inside this graph.
        productDetails.addProductDetailsComponentNavigation(
            modifier = modifier,
            navController = navController,
            navGraphBuilder = builder,
            screen = MainScreen.Wishlist,
        )
    }
}

/**
 * The list's destination inside the wishlist tab's graph, which Navigation needs to differ from the
 * graph's own route.
 */
private val wishlistScreen = LeafScreen("overview")

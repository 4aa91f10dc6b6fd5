/*
 * Builds the main navigation host from five nested graphs, one per MainScreen tab, starting on
 * Home. Each graph takes its start route from a feature component, and that component registers
 * its own screens into the builder, all sharing one NavHostController. The cart, wishlist and
 * account callbacks all send the user to the search tab through navigateToDiscoverPage.
 */
package com.lansafen.mobile.features.main.impl.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.lansafen.mobile.features.account.api.component.AccountComponent
import com.lansafen.mobile.features.cart.api.component.CartComponent
import com.lansafen.mobile.features.cms.api.component.CmsComponent
import com.lansafen.mobile.features.discover.api.component.DiscoverComponent
import com.lansafen.mobile.features.wishlist.api.component.WishlistComponent

@Composable
fun MainNavigation(
    modifier: Modifier = Modifier,
    cmsComponent: CmsComponent,
    accountComponent: AccountComponent,
    discoverComponent: DiscoverComponent,
    wishlistComponent: WishlistComponent,
    cartComponent: CartComponent,
    navController: NavHostController,
    onBackPressed: () -> Unit,
) {
    // The outer routes are the tab routes, while each nested graph starts at a route supplied by
    // its component, so navigating to a tab route lands on that component's first screen.
    NavHost(
        navController = navController,
        startDestination = MainScreen.Home.route,
        modifier = Modifier.fillMaxSize(),
    ) {
        navigation(
            startDestination = cmsComponent.getHomeRoute(),
            route = MainScreen.Home.route,
        ) {
            cmsComponent.registerScreens(
                modifier = modifier,
                navController = navController,
                builder = this,
                screen = MainScreen.Home,
                onBackPressed = onBackPressed,
            )
        }
        navigation(
            startDestination = discoverComponent.getRoute(),
            route = MainScreen.Search.route,
        ) {
            discoverComponent.addDiscoverComponentNavigation(
                modifier = modifier,
                navController = navController,
                navGraphBuilder = this,
                startHomeScreen = { pagePath ->
                    navController.navigate(cmsComponent.resolveRoute(MainScreen.Search, pagePath))
                }
            )
        }

        // Each tab reads the back stack when its callback runs, not while the graph is built
        navigation(
            startDestination = cartComponent.route,
            route = MainScreen.Cart.route,
        ) {
            cartComponent.addCartNavGraph(
                modifier = modifier,
                navController = navController,
                navGraphBuilder = this,
                onBack = { navController.navigate(cmsComponent.getHomeRoute()) },
                onOpenDiscover = { navController.navigateToDiscoverPage(navController.currentBackStack.value) },
            )
        }
        navigation(
            startDestination = wishlistComponent.route(),
            route = MainScreen.Wishlist.route,
        ) {
            wishlistComponent.addWishlistComponentNavigation(
                modifier = modifier,
                navController = navController,
                builder = this,
                openDrawer = { navController.navigateToDiscoverPage(navController.currentBackStack.value) },
            )
        }
        navigation(
            startDestination = accountComponent.route,
            route = MainScreen.Account.route,
        ) {
            accountComponent.addGraph(
                modifier = modifier,
                navController = navController,
                graphBuilder = this,
                navigateUp = { navController.navigateToDiscoverPage(navController.currentBackStack.value) },
            )
        }
    }
}

/**
 * Opens the search tab graph after clearing the entries above the most recent home-prefixed entry
 * in the given back stack.
 */
fun NavHostController.navigateToDiscoverPage(
    currentBackStack: List<NavBackStackEntry>
) {
    val route = MainScreen.Search.route
    navigate(route) {
        // Pop back to the latest home entry, keeping it on the stack
        val currentHomeFeatureEntry = currentBackStack.findLast {
            // Only the prefix is checked, so a route such as homeDetail also matches, and entries
            // with a null route never match.
            it.destination.route?.startsWith(MainScreen.Home.route) == true
        }
        // With no matching entry, the id falls back to -1 rather than null.
        val id = currentHomeFeatureEntry?.destination?.id ?: -1
        popUpTo(id) {
            inclusive = false
        }
        // Single top stops a second search entry from being pushed when search is already on top,
        // and restoreState brings back any state saved earlier for the search route.
        launchSingleTop = true
        restoreState = true
    }
}

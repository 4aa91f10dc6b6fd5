/*
 * Registers the account tab's navigation destinations: the account screen itself, a placeholder
 * newsletter screen, and nested graphs for orders, reviews, profile and store selection, each
 * filled in by an injected feature component. Callbacks on the account screen navigate to the
 * start routes of those nested graphs, all of which are built relative to MainScreen.Account.
 * Feature components are resolved lazily through Koin on first access.
 */
package com.lansafen.mobile.features.account.impl.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.lansafen.mobile.common.ui.widgets.UnderConstructionScreen
import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.features.account.api.component.AccountComponent
import com.lansafen.mobile.features.account.impl.account.ui.AccountScreen
import com.lansafen.mobile.features.auth.api.component.AuthComponent
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.orders.api.component.OrdersComponent
import com.lansafen.mobile.features.profile.api.component.ProfileComponent
import com.lansafen.mobile.features.reviews.api.component.ReviewsComponent
import com.lansafen.mobile.features.select_store.api.component.SelectStoreComponent
import org.koin.java.KoinJavaComponent.inject

class AccountComponentImpl : AccountComponent {
    /**
     * Each component is resolved from Koin the first time it is read, which happens inside
     * addGraph or a navigation callback, not when this class is constructed.
     */
    private val profileComponent: ProfileComponent by inject(ProfileComponent::class.java)
    private val ordersComponent: OrdersComponent by inject(OrdersComponent::class.java)
    private val authComponent: AuthComponent by inject(AuthComponent::class.java)
    private val reviewsComponent: ReviewsComponent by inject(ReviewsComponent::class.java)
    private val selectStoreComponent: SelectStoreComponent by inject(SelectStoreComponent::class.java)

    /**
     * Computed on every read from the file-level account leaf under MainScreen.Account; it equals
     * the route registered for AccountScreen below, so navigating to it opens that screen.
     */
    override val route: String get() = account.inParent(MainScreen.Account)

    override fun addGraph(
        modifier: Modifier,
        navController: NavHostController,
        graphBuilder: NavGraphBuilder,
        navigateUp: () -> Unit
    ) {
        val navGraphBuilder = graphBuilder
        val accountScreen = MainScreen.Account
        // The callbacks only navigate; each target route equals the start destination of one of
        // the nested graphs registered below, or the newsletter route, so a mismatch there would
        // leave navigate with no matching destination.
        navGraphBuilder.composable(route = account.inParent(accountScreen)) {
            AccountScreen(
                modifier = modifier,
                authComponent = authComponent,
                onNavigateToProfile = {
                    navController.navigate(
                        profileComponent.routeFor(accountScreen))
                },
                onNavigateToOrders = {
                    navController.navigate(
                        ordersComponent.buildRoute(accountScreen))
                },
                onOpenReviews = {
                    navController.navigate(
                        reviewsComponent.routeFor(accountScreen)!!)
                },
                onOpenNewsletter = {
                    navController.navigate(
                        newsletter.inParent(accountScreen))
                },
                onOpenSelectStore = {
                    navController.navigate(
                        selectStoreComponent.routeOf(accountScreen))
                },
                onNavigateBack = { navController.popBackStack() },
            )
        }

        // The graph's own route is built with a null parent, while its start destination is the
        // account-relative orders route the account screen navigates to. Orders screens receive
        // navigateUp as onLogout, so logging out runs the caller's up action instead of popping
        // this back stack.
        navGraphBuilder.navigation(
            startDestination = ordersComponent.buildRoute(accountScreen),
            route = ordersComponent.buildRoute(null)
        ) {
            ordersComponent.addOrderScreens(
                modifier = modifier,
                navController = navController,
                navBuilder = this,
                onLogout = navigateUp
            )
        }

        // stub
        navGraphBuilder.composable(
            route = newsletter.inParent(MainScreen.Account)
        ) {
            // This placeholder fills the screen with a fresh Modifier and ignores the modifier
            // passed to addGraph, unlike the other destinations.
            UnderConstructionScreen(modifier = Modifier.fillMaxSize(), text = "Newsletter")
        }

        // Same pattern as orders: a null-parent graph route with an account-relative start route;
        // the unreviewed product list pops one back stack entry when going back.
        navGraphBuilder.navigation(
            startDestination = reviewsComponent.routeFor(accountScreen)!!,
            route = reviewsComponent.routeFor(null)!!
        ) {
            reviewsComponent.addUnreviewedProductListScreen(
                modifier = modifier,
                navController = navController,
                builder = this,
                onBack = { navController.popBackStack() }
            )
        }

        // Unlike the other graphs, the profile graph route is keyed on the profile_graph leaf
        // rather than null, while its start destination is still relative to the account screen.
        navGraphBuilder.navigation(
            startDestination = profileComponent.routeFor(accountScreen),
            route = profileComponent.routeFor(profileGraph)
        ) {
            profileComponent.addNavGraph(
                modifier = modifier,
                navHostController = navController,
                navGraphBuilder = this
            )
        }

        // Store selection follows the orders pattern, so onOpenSelectStore lands on this graph's
        // start destination.
        navGraphBuilder.navigation(
            startDestination = selectStoreComponent.routeOf(accountScreen),
            route = selectStoreComponent.routeOf(null)
        ) {
            selectStoreComponent.registerRoutes(
                modifier = modifier,
                navController = navController,
                navGraphBuilder = this
            )
        }
    }
}

/**
 * File-private leaves: the account, newsletter and profile graph routes are only built here, each
 * combined with a parent screen through inParent or routeFor.
 */
private val account = LeafScreen("account")
private val newsletter = LeafScreen("newsletter")
private val profileGraph = LeafScreen("profile_graph")

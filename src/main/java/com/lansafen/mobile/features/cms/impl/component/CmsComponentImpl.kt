/*
 * Registers the CMS screens in a navigation graph and builds the routes that reach them.
 * registerScreens adds a home destination with a fixed page path and a CMS destination that reads
 * its page path from a route argument. In both, CmsScreen's clicks lead through navController to
 * product-details, search or CMS routes. It then lets the product-details and search components
 * add their own destinations to the same builder. getHomeRoute and resolveRoute build routes from
 * the same two private LeafScreen values that registerScreens registers, so built and registered
 * routes share one shape.
 */
package com.lansafen.mobile.features.cms.impl.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.core.navigation.Screen
import com.lansafen.mobile.features.cms.api.component.CmsComponent
import com.lansafen.mobile.features.cms.impl.ui.CmsScreen
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.product_details.api.component.ProductDetailsComponent
import com.lansafen.mobile.features.search.api.component.SearchComponent
import org.koin.java.KoinJavaComponent

class CmsComponentImpl : CmsComponent {

    /**
     * Both are resolved lazily from the global Koin context on first use, so the Koin modules
     * providing them must be started before registerScreens or its callbacks run.
     */
    private val productDetailsComponent by KoinJavaComponent.inject<ProductDetailsComponent>(ProductDetailsComponent::class.java)
    private val searchComponent by KoinJavaComponent.inject<SearchComponent>(SearchComponent::class.java)

    /**
     * Passes MainScreen.Home as the screen, so the route matches the home destination registered
     * when registerScreens is called with that screen.
     */
    override fun getHomeRoute(): String {
        return homeScreen.resolveRoute(MainScreen.Home)
    }

    override fun registerScreens(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder,
        screen: MainScreen,
        onBackPressed: () -> Unit
    ) {
        // The home destination always shows the "/homeapp" page and hands back presses to the
        // caller's onBackPressed, unlike the CMS destination below, which pops the back stack.
        builder.composable(
            route = homeScreen.resolveRoute(screen)
        ) { backStackEntry ->
            CmsScreen(
                modifier = modifier,
                pagePath = "/homeapp",
                currentBackStackEntryRoute = backStackEntry.destination.route.orEmpty(),
                onProductClick = { productId ->
                    navController.navigate(productDetailsComponent.productRoute(screen, productId))
                },
                onCategoryClick = { categoryId, categoryUrlKey ->
                    navController.navigate(searchComponent.createCategoryRoute(screen, categoryId, categoryUrlKey))
                },
                onNavigate = { pagePath ->
                    navController.navigate(cmsScreen.resolveRouteWithArgs(screen, pagePath))
                },
                onNavigateToSearch = { searchQuery, searchMethod ->
                    navController.navigate(searchComponent.createSearchRoute(screen, searchQuery, searchMethod))
                },
                onBack = onBackPressed
            )
        }
        // The route holds a page-path-key placeholder, which resolveRouteWithArgs fills when
        // navigating; links from either destination open another copy of this destination.
        builder.composable(
            route = cmsScreen.resolveRoute(screen, "page-path-key"),
            arguments = listOf(
                navArgument("page-path-key") {
                    type = NavType.StringType
                    // The !! below depends on this argument being present; this default covers the
                    // case where none is supplied.
                    defaultValue = "/homeapp"
                }
            )
        ) { backStackEntry ->
            CmsScreen(
                modifier = modifier,
                pagePath = backStackEntry.arguments?.getString("page-path-key")!!,
                currentBackStackEntryRoute = backStackEntry.destination.route.orEmpty(),
                onProductClick = { productId ->
                    navController.navigate(productDetailsComponent.productRoute(screen, productId))
                },
                onCategoryClick = { categoryId, categoryUrlKey ->
                    navController.navigate(searchComponent.createCategoryRoute(screen, categoryId, categoryUrlKey))
                },
                onNavigate = { subPagePath ->
                    navController.navigate(cmsScreen.resolveRouteWithArgs(screen, subPagePath))
                },
                onNavigateToSearch = { searchQuery, searchMethod ->
                    navController.navigate(searchComponent.createSearchRoute(screen, searchQuery, searchMethod))
                },
                onBack = { navController.popBackStack() }
            )
        }
        // The callbacks above navigate to routes from these two components, whose destinations are
        // added here to the same builder with the same screen.
        productDetailsComponent.addProductDetailsComponentNavigation(modifier, navController, builder, screen)
        searchComponent.addSearchNavigation(modifier, builder, navController, screen)
    }

    /**
     * Matching is exact, so "/home/" or "/Home" falls to the CMS route; "/sale", for example,
     * becomes a CMS route that carries "/sale".
     */
    override fun resolveRoute(screen: Screen, path: String): String {
        // Both home page paths lead to the home screen instead of a generic CMS page
        return when (path) {
            "/home", "/homeapp" -> homeScreen.resolveRoute(screen)
            else -> cmsScreen.resolveRouteWithArgs(screen, path)
        }
    }

}

/**
 * getHomeRoute, resolveRoute and the home destination all use this value, so the registered route
 * and the built routes come from one source.
 */
private val homeScreen = LeafScreen("home")

/**
 * The base for CMS page routes: registerScreens registers it with the placeholder argument, and
 * navigation fills that placeholder through resolveRouteWithArgs.
 */
private val cmsScreen = LeafScreen("cms")

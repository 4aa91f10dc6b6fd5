/*
 * Registers a text search destination, a category listing destination and the product details
 * destinations on a caller's navigation graph. Route templates come from searchLeaf and
 * categoryLeaf through resolveRoute with named placeholders. createSearchRoute and
 * createCategoryRoute fill the same leaves with concrete values, so placeholder order and argument
 * order must stay in step. Product taps on either screen navigate to routes built by the injected
 * product details component, whose destinations are added to the same graph.
 */
package com.lansafen.mobile.features.search.impl.component

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.core.navigation.Screen
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.product_details.api.component.ProductDetailsComponent
import com.lansafen.mobile.features.search.api.component.SearchComponent
import com.lansafen.mobile.features.search.impl.ui.CategorySearchScreen
import com.lansafen.mobile.features.search.impl.ui.QuerySearchScreen
import org.koin.java.KoinJavaComponent

internal class SearchComponentImpl : SearchComponent {
    /**
     * Resolved lazily from Koin on first access, so the component must be registered with Koin
     * before a graph is built.
     */
    private val productDetailsComponent by KoinJavaComponent.inject<ProductDetailsComponent>(ProductDetailsComponent::class.java)

    override fun addSearchNavigation(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder,
        screen: Screen,
        openCmsPage: (String) -> Unit,
    ) {
        // Signing in happens on the account tab.
        val requireAuthentication = {
            navController.navigate(MainScreen.Account.route) {
                // launchSingleTop avoids stacking a second account destination when it is already
                // on top; restoreState brings back that tab's saved state.
                launchSingleTop = true
                restoreState = true
            }
        }
        // Template with query and method placeholders; these names must match the navArgument
        // names below and the keys read from the back stack entry.
        val query = searchLeaf.resolveRoute(screen, "query", "method")
        val args = listOf(
            navArgument("query") { type = NavType.StringType },
            navArgument("method") { type = NavType.StringType },
        )
        builder.composable(query, arguments = args) { backStackEntry ->
            val searchQuery = backStackEntry.arguments?.getString("query")!!
            // Falls back to an empty string when the destination has no route pattern.
            val route = backStackEntry.destination.route ?: ""
            val searchMethod = backStackEntry.arguments?.getString("method")!!
            QuerySearchScreen(
                modifier = modifier,
                query = searchQuery,
                onBackClick = { navController.popBackStack() },
                onProductClick = { productId ->
                    navController.navigate(
                        route = productDetailsComponent.productRoute(
                            screen = screen,
                            productId = productId,
                        )
                    )
                },
                openCmsPage = remember(openCmsPage) { { pagePath: String -> openCmsPage(pagePath) } },
                route = route,
                searchMethod = searchMethod,
                requireAuthentication = requireAuthentication,
            )
        }
        // The category template reuses the query placeholder name for the category id. It is
        // declared as IntType, so it must be read with getInt.
        val categoryQuery = categoryLeaf.resolveRoute(screen, "query", "params")
        val categoryArgs = listOf(
            navArgument("query") { type = NavType.IntType },
            navArgument("params") { type = NavType.StringType },
        )
        builder.composable(categoryQuery, arguments = categoryArgs) { backStackEntry ->
            val categoryId = backStackEntry.arguments?.getInt("query")!!
            var params = backStackEntry.arguments?.getString("params")
            // Undoes the NO_PARAMS placeholder written by createCategoryRoute, so a category
            // opened without filters gets an empty filter string.
            if (params == "NO_PARAMS") {
                params = ""
            }
            val route = backStackEntry.destination.route ?: ""
            CategorySearchScreen(
                modifier = modifier,
                categoryId = categoryId,
                appliedFilterQueryParams = params ?: "",
                onBackClick = { navController.popBackStack() },
                onProductClick = { productId ->
                    navController.navigate(
                        route = productDetailsComponent.productRoute(
                            screen = screen,
                            productId = productId,
                        )
                    )
                },
                openCategoryPage = { categoryId, queryParams ->
                    val route = createCategoryRoute(
                        screen = screen,
                        categoryId = categoryId,
                        params = queryParams,
                    )
                    navController.navigate(route = route)
                },
                openCmsPage = remember(openCmsPage) { { pagePath: String -> openCmsPage(pagePath) } },
                route = route,
                requireAuthentication = requireAuthentication,
            )
        }
        // Adds the product details destinations to this same builder, so the routes from
        // productRoute resolve within this graph.
        productDetailsComponent.addProductDetailsComponentNavigation(
            modifier = modifier,
            navController = navController,
            navGraphBuilder = builder,
            screen = screen,
        )
    }

    /**
     * Fills the search template with concrete values in the same order as its query and method
     * placeholders.
     */
    override fun createSearchRoute(screen: Screen, searchQuery: String, searchMethod: String) =
        searchLeaf.resolveRouteWithArgs(
            screen = screen,
            searchQuery,
            searchMethod,
        )

    override fun createCategoryRoute(screen: Screen, categoryId: Int, params: String?): String {
        // Null becomes empty and surrounding whitespace is trimmed. For example, params "  " for
        // category 12 trims to "", becomes NO_PARAMS, and the route carries 12 and NO_PARAMS.
        val query = params?.trim()?.toString() ?: ""
        // Blank filter params are replaced by a placeholder so the route segment is never empty
        val finalQuery = query.ifEmpty { "NO_PARAMS" }
        return categoryLeaf.resolveRouteWithArgs(
            screen = screen,
            categoryId.toString(),
            finalQuery,
        )
    }
}

/**
 * Leaf screens whose route names separate the search and category destinations; internal limits
 * building their routes to this module.
 */
internal val searchLeaf = LeafScreen(route = "search")
internal val categoryLeaf = LeafScreen(route = "category")

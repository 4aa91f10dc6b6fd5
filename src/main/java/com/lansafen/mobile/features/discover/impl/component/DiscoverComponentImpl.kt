/*
 * Adds the discover screen to a navigation graph under the Search tab, along with the screens it
 * leads to, and reports the route where the discover screen is reached. The search, product
 * details and CMS components it depends on are fetched lazily from Koin. The discover composable
 * turns search, category and product taps into routes built by those components, and passes
 * non-product page taps to the caller's startHomeScreen. After adding its own destination, it has
 * the CMS, product details and search components register their screens under the same parent
 * screen, so the routes it builds point at destinations in the same graph.
 */
package com.lansafen.mobile.features.discover.impl.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.features.cms.api.component.CmsComponent
import com.lansafen.mobile.features.discover.api.component.DiscoverComponent
import com.lansafen.mobile.features.discover.impl.ui.DiscoverScreen
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.product_details.api.component.ProductDetailsComponent
import com.lansafen.mobile.features.search.api.component.SearchComponent
import org.koin.java.KoinJavaComponent.inject

class DiscoverComponentImpl : DiscoverComponent {

    /**
     * Koin resolves each delegate only on first access, so a missing binding fails when navigation
     * is first built, not when this class is constructed.
     */
    private val productDetailsComponent by inject<ProductDetailsComponent>(ProductDetailsComponent::class.java)
    private val searchComponent by inject<SearchComponent>(SearchComponent::class.java)
    private val cmsComponent by inject<CmsComponent>(CmsComponent::class.java)

    /**
     * This must match the route registered below, because both resolve discoverScreen under
     * MainScreen.Search; changing only one leaves this route without a destination.
     */
    override fun getRoute() = discoverScreen.resolveRoute(MainScreen.Search)

    override fun addDiscoverComponentNavigation(
        modifier: Modifier,
        navController: NavHostController,
        navGraphBuilder: NavGraphBuilder,
        startHomeScreen: (string: String) -> Unit
    ) {
        val parentScreen = MainScreen.Search
        // The CMS screens use this lambda, while the discover screen passes its own equivalent
        // lambda.
        val onBackPressed: () -> Unit = { navController.navigateUp() }
        navGraphBuilder.composable(discoverScreen.resolveRoute(parentScreen)) {
            // Each navigation callback builds its route with parentScreen, so the target
            // destination is found among the screens registered by the calls below.
            DiscoverScreen(
                modifier = modifier,
                onBackPressed = {
                    navController.navigateUp()
                },
                onSearchClick = { searchQuery: String, searchMethod: String ->
                    navController.navigate(
                        route = searchComponent.createSearchRoute(
                            screen = parentScreen,
                            searchQuery = searchQuery,
                            searchMethod = searchMethod
                        )
                    )
                },
                onCategoryClick = { categoryId: Int, categoryName: String? ->
                    navController.navigate(
                        route = searchComponent.createCategoryRoute(
                            screen = parentScreen,
                            categoryId = categoryId,
                            params = categoryName
                        )
                    )
                },
                onProductClick = { productId: String ->
                    navController.navigate(
                        route = productDetailsComponent.productRoute(parentScreen, productId)
                    )
                },
                onPageNonProductClick = startHomeScreen,
            )
        }
        // The nested registrations all receive the same modifier, controller, builder and parent
        // screen as the discover destination above.
        cmsComponent.registerScreens(
            modifier = modifier,
            navController = navController,
            builder = navGraphBuilder,
            screen = parentScreen,
            onBackPressed = onBackPressed,
        )
        productDetailsComponent.addProductDetailsComponentNavigation(
            modifier = modifier,
            navController = navController,
            navGraphBuilder = navGraphBuilder,
            screen = parentScreen,
        )
        // CMS pages opened from search resolve against parentScreen, which matches the CMS screens
        // registered above.
        searchComponent.addSearchNavigation(
            modifier = modifier,
            navController = navController,
            builder = navGraphBuilder,
            screen = parentScreen,
            openCmsPage = { pagePath: String  ->
                navController.navigate(cmsComponent.resolveRoute(parentScreen, pagePath))
            },
        )
    }
}

/**
 * The discover screen sits under the Search tab; its route must differ from the tab graph's own.
 */
private val discoverScreen = LeafScreen("discover")

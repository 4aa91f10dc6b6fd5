/*
 * Implements the reviews feature's navigation. Routes come from ReviewsScreenRouter, and the
 * unreviewed-products screen is registered under the Account screen's route. A product click
 * builds a details route through the injected ProductDetailsComponent and navigates to it, so that
 * component's destinations are added to the same graph.
 */
package com.lansafen.mobile.features.reviews.impl.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.lansafen.mobile.core.navigation.Screen
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.product_details.api.component.ProductDetailsComponent
import com.lansafen.mobile.features.reviews.api.component.ReviewsComponent
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.ui.UnreviewedProductListScreen
import org.koin.java.KoinJavaComponent

internal class ReviewsComponentImpl : ReviewsComponent {

    /**
     * Resolved lazily from Koin on first use, so a ProductDetailsComponent binding must exist
     * before a screen is added.
     */
    private val productDetailsComponent: ProductDetailsComponent by KoinJavaComponent.inject(
        ProductDetailsComponent::class.java
    )

    override fun routeFor(screen: Screen?): String? {
        return ReviewsScreenRouter.routeFor(screen)
    }

    override fun addUnreviewedProductListScreen(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder,
        onBack: () -> Unit,
    ) {
        val account = MainScreen.Account
        builder.composable(ReviewsScreenRouter.routeFor(account)) {
            UnreviewedProductListScreen(
                modifier = modifier,
                onBack = onBack,
                onProductClick = { productId ->
                    val route = productDetailsComponent.productRoute(
                        screen = account,
                        productId = productId,
                    )
                    navController.navigate(route)
                },
                onOpenDrawer = {
                    navController.popBackStack()
                }
            )
        }
        // Adds the details destinations to the same builder under Account; without this,
        // onProductClick would navigate to a route the graph lacks.
        productDetailsComponent.addProductDetailsComponentNavigation(modifier, navController, builder, account)
    }
}

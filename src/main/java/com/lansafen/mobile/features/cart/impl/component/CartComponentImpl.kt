/*
 * Registers the cart tab's destinations into one shared NavGraphBuilder: the cart screen itself,
 * the checkout destination owned by CheckoutComponent and the product page owned by
 * ProductDetailsComponent. The cart screen's callbacks reach the other two through the same
 * NavHostController, so all three must be added to the same builder. When checkout finishes, the
 * back stack is popped down to the cart route while keeping the cart.
 */
package com.lansafen.mobile.features.cart.impl.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.features.cart.api.component.CartComponent
import com.lansafen.mobile.features.cart.impl.cart.ui.CartScreen
import com.lansafen.mobile.features.checkout.api.component.CheckoutComponent
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.product_details.api.component.ProductDetailsComponent
import org.koin.java.KoinJavaComponent.inject

/**
 * Leaf name of the cart screen; its full route comes from inParent with the cart tab as parent.
 */
private val cartScreen = LeafScreen("overview")
/**
 * The same leaf goes to routeOf when navigating and to addCheckoutComponentNavigation when
 * registering, so the navigate call targets the destination that was added.
 */
private val checkoutScreen = LeafScreen("web")

/**
 * The cart tab's graph: the cart, the web checkout opened from it and the product page opened from
 * a cart line.
 */
internal class CartComponentImpl(
    private val checkoutComponent: CheckoutComponent,
) : CartComponent {

    /**
     * Resolved on first use, so ProductDetailsComponent must be registered before the graph is built.
     */
    private val productDetails by inject<ProductDetailsComponent>(ProductDetailsComponent::class.java)

    // Used both as the cart destination's route and as the popBackStack target when checkout
    // finishes.
    override val route: String = cartScreen.inParent(MainScreen.Cart)

    override fun addCartNavGraph(
        modifier: Modifier,
        navController: NavHostController,
        navGraphBuilder: NavGraphBuilder,
        onBack: () -> Unit,
        onOpenDiscover: () -> Unit,
    ) {
        navGraphBuilder.composable(route = route) {
            CartScreen(
                modifier = modifier,
                onOpenDiscover = onOpenDiscover,
                onProductClick = { sku ->
                    navController.navigate(productDetails.productRoute(screen = MainScreen.Cart, productId = sku))
                },
                onCheckout = { navController.navigate(checkoutComponent.routeOf(checkoutScreen)) },
            )
        }
        // inclusive = false pops every destination above the cart, checkout included, and leaves
        // the cart screen on top.
        checkoutComponent.addCheckoutComponentNavigation(
            modifier = modifier,
            navController = navController,
            builder = navGraphBuilder,
            screen = checkoutScreen,
            onFinish = { navController.popBackStack(route, inclusive = false) },
        )
        // Registered with MainScreen.Cart, the same screen productRoute is given in
        // onProductClick, so the product route built on a cart line matches this destination.
        productDetails.addProductDetailsComponentNavigation(
            modifier = modifier,
            navController = navController,
            navGraphBuilder = navGraphBuilder,
            screen = MainScreen.Cart,
        )
    }
}

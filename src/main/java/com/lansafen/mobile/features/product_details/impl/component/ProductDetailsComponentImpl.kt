/*
 * Implements the product details navigation and sheet hooks. The navigation setup adds a product
 * destination that takes a productId argument and a reviews destination, both resolved against the
 * same optional parent screen. Choosing reviews stores the product in a field before navigating,
 * and the reviews destination reads that field. So the store must come first. The sheet method
 * maps the sheet a bottom sheet context currently holds to its content.
 */
package com.lansafen.mobile.features.product_details.impl.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.core.navigation.LeafScreen
import com.lansafen.mobile.core.navigation.Screen
import com.lansafen.mobile.features.product_details.api.component.ProductDetailsComponent
import com.lansafen.mobile.features.product_details.impl.details.ui.ProductDetailsBottomSheet
import com.lansafen.mobile.features.product_details.impl.details.ui.ProductDetailsPage
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData
// OUT-OF-BUILD import com.lansafen.mobile.features.product_details.impl.edit_review.ui.ProductReviewBottomSheet
// OUT-OF-BUILD import com.lansafen.mobile.features.product_details.impl.edit_review.ui.reviewEditorSheetContent
import com.lansafen.mobile.features.product_details.impl.reviews.ui.ProductReviewsList
import com.lansafen.mobile.features.web_view.webViewBottomSheetDefault

/**
 * Route roots shared by productRoute and the graph setup, so built routes and added destinations
 * use the same base names.
 */
val productScreen = LeafScreen(route = "product")
val reviewsScreen = LeafScreen(route = "reviews")

internal class ProductDetailsComponentImpl : ProductDetailsComponent {

    // Product whose reviews are shown by the reviews destination.
    private var productData: ProductData? = null

    override fun productRoute(
        screen: Screen?,
        productId: String,
    ): String {
        // Passes the real id as the route argument, where the added destination uses the productId
        // placeholder.
        return productScreen.resolveRouteWithArgs(screen, productId)
    }

    override fun addProductDetailsComponentNavigation(
        modifier: Modifier,
        navController: NavHostController,
        navGraphBuilder: NavGraphBuilder,
        screen: Screen?,
    ) {
        // navigate pushes a new product page onto the back stack, so back returns to the previous
        // product.
        val onProductClicked: (String) -> Unit = { productId ->
            val route = productRoute(screen, productId)
            navController.navigate(route)
        }
        // The reviews route has no argument, so the product reaches that destination only through
        // this field.
        val onReviewsClicked: (ProductData) -> Unit = { productData ->
            this@ProductDetailsComponentImpl.productData = productData
            val route = reviewsScreen.resolveRoute(screen)
            navController.navigate(route)
        }
        navGraphBuilder.composable(
            route = productScreen.resolveRoute(screen, "productId"),
            arguments = listOf(navArgument("productId") { type = NavType.StringType }),
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down) },
            content = { backStackEntry ->
                val productId = backStackEntry.arguments?.getString("productId")!!
                ProductDetailsPage(
                    modifier,
                    productId,
                    productScreen.resolveRoute(null),
                    onProductClicked,
                    onReviewsClicked,
                    { navController.popBackStack() },
                )
            },
        )

        // Resolved once here; onReviewsClicked resolves the same route with the same screen.
        val reviewsRoute = reviewsScreen.resolveRoute(screen)
        // If no product has been stored yet, the let is skipped and this destination shows
        // nothing.
        navGraphBuilder.composable(
            route = reviewsRoute,
            content = {
                productData?.let { data ->
                    ProductReviewsList(
                        modifier,
                        data,
                        { navController.popBackStack() },
                    )
                }
            },
        )
    }

    override fun reviewSheetContent(
        context: ModalBottomSheetContext<*>,
        editorHeader: String,
        onProductDataClicked: (String) -> Unit,
        onDismiss: (() -> Unit)?,
        onAction: ((String) -> Unit)?,
    ): SheetContent {
        // Web view sheets get the default web view content for their page. Any other sheet falls
        // back to SheetContent.Default.
        return when (val sheet = context.sheet.value) {
            // OUT-OF-BUILD is ProductReviewBottomSheet.ReviewEditorBottomSheet -> reviewEditorSheetContent(
            // OUT-OF-BUILD     sheet.productData,
            // OUT-OF-BUILD     context,
            // OUT-OF-BUILD     editorHeader,
            // OUT-OF-BUILD     true,
            // OUT-OF-BUILD     onProductDataClicked,
            // OUT-OF-BUILD     onDismiss,
            // OUT-OF-BUILD     onAction
            // OUT-OF-BUILD )
            is ProductDetailsBottomSheet.WebView -> webViewBottomSheetDefault(sheet.webPage)
            else -> SheetContent.Default
        }
    }
}

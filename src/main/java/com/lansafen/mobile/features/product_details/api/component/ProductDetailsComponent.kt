/*
 * Declares what the product details feature offers to the rest of the app: building a route to a
 * product, adding its destinations to a navigation graph, and choosing bottom sheet content from a
 * sheet context.
 */
package com.lansafen.mobile.features.product_details.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.core.navigation.Screen

interface ProductDetailsComponent {

    /**
     * Builds the route string that opens the given product, scoped by the optional parent screen.
     */
    fun productRoute(
        screen: Screen?,
        productId: String,
    ): String

    fun addProductDetailsComponentNavigation(
        modifier: Modifier,
        navController: NavHostController,
        navGraphBuilder: NavGraphBuilder,
        screen: Screen?,
    )

    /**
     * Picks the content for the sheet held by the context.
     */
    fun reviewSheetContent(
        context: ModalBottomSheetContext<*>,
        editorHeader: String,
        onProductDataClicked: (String) -> Unit,
        onDismiss: (() -> Unit)?,
        onAction: ((String) -> Unit)?,
    ): SheetContent
}

/*
 * Binds an ingredients item and a bottom-sheet context, and draws Ingredients with them when
 * invoked as composable content.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

internal class IngredientsContent(
    private val ingredients: ProductDetailsContentItem.AdditionalInfo.Ingredients,
    private val context: ModalBottomSheetContext
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Named arguments keep the two stored values matched to their parameters.
        Ingredients(
            ingredients = ingredients,
            context = context
        )
    }

}

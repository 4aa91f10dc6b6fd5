/*
 * Wraps an additional-description item and its bottom-sheet context as a composable function
 * object, so invoking it draws AdditionalDescription with those two stored values.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

internal class AdditionalDescriptionContent(
    private val description: ProductDetailsContentItem.AdditionalInfo.Description,
    private val context: ModalBottomSheetContext
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Both arguments are fixed when the object is constructed.
        AdditionalDescription(
            description = description,
            context = context
        )
    }

}

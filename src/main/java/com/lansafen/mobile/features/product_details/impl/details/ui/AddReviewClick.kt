/*
 * Click handler that opens the review editor bottom sheet for the product of a reviews content
 * item.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem
import com.lansafen.mobile.features.product_details.impl.details.vm.UserReviewsState

private class AddReviewClick(
    private val sheetContext: ModalBottomSheetContext,
    private val item: ProductDetailsContentItem
) : () -> Unit {
    override fun invoke() {
        // The item must be UserReviewsState.Content; any other subtype makes this cast throw
        // ClassCastException, and no sheet opens.
        val addReviewItem = (item as UserReviewsState.Content).addReviewItem
        sheetContext.show(
            ProductDetailsBottomSheet.ReviewEditor(addReviewItem.productData)
        )
    }
}

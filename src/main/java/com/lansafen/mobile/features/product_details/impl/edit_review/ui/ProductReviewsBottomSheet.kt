/*
 * Builds the sheet content that holds the review editor inside a modal bottom sheet. The editor is
 * padded horizontally and disabled while a submission is loading. Product taps are reported with
 * the bound product data.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewInputFieldState

/**
 * When the editor finishes, it asks the sheet context to hide and passes onHidden as the callback
 * for that hide, so the caller is told through the context and not directly.
 */
fun reviewEditorBottomSheet(
    productData: ProductData,
    context: ModalBottomSheetContext<*>,
    editorHeader: String,
    isLoading: Boolean,
    onProductDataClicked: (ProductData) -> Unit,
    onHidden: () -> Unit,
    onInputChanged: (ProductReviewInputFieldState) -> Unit
) = SheetContent(
    headline = editorHeader,
    content = {
        ProductReviewEditor(
            modifier = Modifier.padding(horizontal = ABDimens.horizontalPadding),
            productData = productData,
            enabled = !isLoading,
            onProductDataClicked = { onProductDataClicked(productData) },
            onFinished = { context.hide { onHidden() } },
            onShowWebPage = {}
        )
    }
)

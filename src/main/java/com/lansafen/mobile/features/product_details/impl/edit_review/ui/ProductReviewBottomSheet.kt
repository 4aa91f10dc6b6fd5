/*
 * Lists the bottom sheets the review feature can open: the review editor for a given product, or
 * an embedded web page.
 */
package com.lansafen.mobile.features.product_details.impl.edit_review.ui

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.common.ui.web_page.WebPage
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData

sealed interface ProductReviewBottomSheet : BottomSheet {
    data class ReviewEditorBottomSheet(val productData: ProductData) : ProductReviewBottomSheet
    data class WebViewBottomSheet(val webPage: WebPage) : ProductReviewBottomSheet
}

/*
 * Names the bottom sheets product details can show: a review editor holding the product's data, or
 * a web view of a given page.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.common.ui.web_page.WebPage
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductData

sealed interface ProductDetailsBottomSheet : BottomSheet {

    data class ReviewEditor(val productData: ProductData) : ProductDetailsBottomSheet

    data class WebView(val webPage: WebPage) : ProductDetailsBottomSheet
}

/*
 * Builds a web page from the title resource, the URL resource and the SKU, then shows an item
 * whose callback opens that page in the product details bottom sheet.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.web_page.AsamWebPage
import com.lansafen.mobile.common.ui.web_page.WebPage

@Composable
fun AdditionalInfoBottomSheet(
    modifier: Modifier = Modifier,
    titleResId: Int,
    urlResId: Int,
    sku: String,
    bottomSheetContext: ModalBottomSheetContext<ProductDetailsBottomSheet>
) {
    // The URL resource is a format string that takes the product SKU.
    val url = stringResource(urlResId, sku)
    // The page is rebuilt on each recomposition, but it only reaches the sheet when the item's
    // callback runs.
    val page = AsamWebPage(
        headline = stringResource(titleResId),
        path = url,
        emptyMap(),
        settings = WebPage.Settings(
            isJavaScriptEnabled = false
        )
    )
    ProductDetailsAdditionalInfoItemView(modifier, titleResId) {
        // The sheet receives the page wrapped in its WebView variant.
        bottomSheetContext.show(ProductDetailsBottomSheet.WebView(page))
    }
}

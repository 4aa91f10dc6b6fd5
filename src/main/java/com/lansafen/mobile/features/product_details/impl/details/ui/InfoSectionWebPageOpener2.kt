/*
 * Invoking it shows a ProductDetailsBottomSheet.WebView for the captured page through the captured
 * bottom-sheet context, with no arguments needed from the caller.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.web_page.AsamWebPage

internal class InfoSectionWebPageOpener2(
    private val context: ModalBottomSheetContext,
    private val page: AsamWebPage
) : () -> Unit {

    override fun invoke() {
        context.show(ProductDetailsBottomSheet.WebView(page))
    }

}

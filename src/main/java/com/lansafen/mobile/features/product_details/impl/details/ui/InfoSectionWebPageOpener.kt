/*
 * Opens a web page in a bottom sheet: invoking it asks the stored context to show a WebView sheet
 * for the stored page.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.web_page.AsamWebPage

internal class InfoSectionWebPageOpener(
    private val context: ModalBottomSheetContext,
    private val page: AsamWebPage
) : () -> Unit {

    override fun invoke() {
        context.show(ProductDetailsBottomSheet.WebView(page))
    }

}

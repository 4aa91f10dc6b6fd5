/*
 * Lists the bottom sheets the order-return view can open, here a single sheet carrying the web
 * page to display.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_return

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.common.ui.web_page.WebPage

sealed interface OrderReturnViewBottomSheet : BottomSheet {

    data class WebpageBottomSheet(
        val webPage: WebPage,
    ) : OrderReturnViewBottomSheet
}

/*
 * Lists the bottom sheets the cart screen can open. DeleteItem and RemovePaybackCustomerNumber
 * carry one callback for each choice the user can make, WebView carries the page to show, and
 * PaybackHowTo carries nothing.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.common.ui.web_page.WebPage

sealed interface CartBottomSheet : BottomSheet {

    data class DeleteItem(
        val isAddToWishlistEnabled: Boolean,
        val onDeleteItem: () -> Unit,
        val onAddToWishListAndDelete: () -> Unit,
        val onCancel: () -> Unit,
    ) : CartBottomSheet

    data object PaybackHowTo : CartBottomSheet

    data class RemovePaybackCustomerNumber(
        val onConfirmDeleteCode: () -> Unit,
        val onCancel: () -> Unit,
    ) : CartBottomSheet

    data class WebView(val webPage: WebPage) : CartBottomSheet
}

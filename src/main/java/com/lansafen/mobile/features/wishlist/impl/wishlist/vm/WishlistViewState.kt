package com.lansafen.mobile.features.wishlist.impl.wishlist.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

/**
 * What the wishlist screen shows: the loading placeholders, the list, the empty view (its text
 * depends on whether the customer is signed in) or an error with a retry button.
 */
sealed interface WishlistViewState {
    data object Loading : WishlistViewState

    /**
     * count leaves out the items that stay on screen marked as deleted.
     */
    data class Content(
        val wishlist: List<WishlistItem>,
        val count: Int,
        val isRefreshing: Boolean,
        val addAllButtonState: ButtonState,
    ) : WishlistViewState

    data class Empty(val loggedIn: Boolean) : WishlistViewState

    data class Error(val reason: Reason, val refreshButtonState: ButtonState) : WishlistViewState {
        enum class Reason { NETWORK, GENERAL }
    }
}

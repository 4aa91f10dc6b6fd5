/*
 * Holds the Mavericks state for one product card: its data and the view state. When only
 * productCardData is given, cart and wishlist actions are available, the item counts as in the
 * wishlist, both buttons start as Cta, and the in-stock subscription is hidden and disabled.
 */
package com.lansafen.mobile.features.product_card.vm

import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

data class ProductCardMavericksState(
    val productCardData: ProductCardData,
    val viewState: ProductCardState = ProductCardState(
        isAddToCartAvailable = true,
        isAddToWishlistAvailable = true,
        addToProductCartButtonState = ButtonState.Cta,
        isInWishlist = true,
        inStockSubscription = InStockSubscriptionData(
            showAddInStockSubscription = false,
            inStockSubscriptionButtonState = ButtonState.Cta,
            isInStockSubscriptionEnabled = false
        )
    ),
) : MavericksState

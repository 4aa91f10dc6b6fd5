/*
 * Draws a horizontal checkout row that holds one full-width action button and, optionally, a
 * wishlist toggle on the right. The row picks the in-stock subscription button when the
 * subscription data asks for it, and the add-to-cart button otherwise. Each button maps its inputs
 * to a label, an icon or a state on the shared FilledTextIconButton. All clicks go straight up to
 * the caller's callbacks, and no state is held here.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.FilledTextIconButton
import com.lansafen.mobile.common.ui.widgets.wishlist_toggle.WishlistToggleButton
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion
import com.lansafen.mobile.features.product_details.impl.details.vm.Checkout
import com.lansafen.mobile.features.product_details.impl.details.vm.InStockSubscriptionData
import com.lansafen.mobile.features.product_details.impl.R

/**
 * The label follows the button state. ButtonState.Disabled shows the sold-out text, and any other
 * state shows add-to-cart. The same state is also passed to the button, together with a disabled
 * background colour.
 */
@Composable
public fun AddToCartPanel(modifier: Modifier = Modifier, state: ButtonState, onAddToCartClicked: () -> Unit) {
    FilledTextIconButton(
        modifier = modifier.resourceTag(R.string.RESOURCE_ID_PDP_ADD_TO_CART_CLICK),
        textRes = if (state is ButtonState.Disabled) R.string.pdp_action_sold_out else R.string.pdp_action_add_to_cart,
        disabledBackgroundColor = ColorPalette.disabledButtonBackground,
        onClick = onAddToCartClicked,
        state = state
    )
}

/**
 * The checked flag picks both the icon and the text. When checked it shows a tick icon and the
 * cancel-subscription text, and when unchecked an info icon and the subscribe text. It reuses the
 * add-to-cart resource tag.
 */
@Composable
public fun InStockSubscriptionPanel(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onAddToCartClicked: () -> Unit,
    checked: Boolean
) {
    FilledTextIconButton(
        modifier = modifier.resourceTag(R.string.RESOURCE_ID_PDP_ADD_TO_CART_CLICK),
        leadingIcon = if (checked) R.drawable.ic_is_tick_circle else R.drawable.ic_is_info_24,
        textRes = if (checked) R.string.pdp_action_subscription_in_stock_cancel else R.string.pdp_action_subscription_in_stock,
        onClick = onAddToCartClicked,
        state = state
    )
}

/**
 * The state comes from two sources: checkout gives the add-to-cart state and the wishlist flag,
 * and inStockSubscriptionData gives the subscription visibility, button state and checked flag.
 * The caller's modifier goes on the Row, not on the buttons.
 */
@Composable
public fun ProductDetailsCheckoutPanel(
    modifier: Modifier = Modifier,
    checkout: Checkout,
    showWishlist: Boolean,
    inStockSubscriptionData: InStockSubscriptionData,
    onAddToCartClicked: () -> Unit,
    onInStockSubscriptionToggleChanged: () -> Unit,
    onWishlistToggleChanged: (Boolean) -> Unit
) {
    Row(
        modifier = modifier.padding(horizontal = ABDimens.defaultSpacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Either the in-stock subscription toggle or the add-to-cart button fills the row
        if (inStockSubscriptionData.showAddInStockSubscription) {
            // The subscription button gets the toggle callback, not onAddToCartClicked. Weight 1f
            // lets it take whatever width the wishlist toggle leaves.
            InStockSubscriptionPanel(
                modifier = Modifier.weight(1f),
                onAddToCartClicked = onInStockSubscriptionToggleChanged,
                state = inStockSubscriptionData.inStockSubscriptionButtonState,
                checked = inStockSubscriptionData.isInStockSubscriptionEnabled
            )
        } else {
            // Weight 1f stretches this button over the free width, just as in the subscription
            // branch.
            AddToCartPanel(
                modifier = Modifier.weight(1f),
                onAddToCartClicked = onAddToCartClicked,
                state = checkout.addToCartButtonState,
            )
        }

        if (showWishlist) {
            // The gap is added only with the toggle, so the button reaches the row's padding when
            // the wishlist is hidden.
            Spacer(Modifier.width(ABDimens.defaultSpacing))
            // The toggle's Boolean goes unchanged to onWishlistToggleChanged.
            WishlistToggleButton(
                toggleProductInWishlist = onWishlistToggleChanged,
                checked = checkout.isInWishlist
            )
        }
    }
}

@Preview
@Composable
private fun PreviewProductDetailsCheckoutPanel() {
    CompositionLocalProvider(
        LocalStoreRegion provides StoreRegion.DEFAULT
    ) {

    }
}

/*
 * Shows a wishlist as a scrolling list through ABList and draws each entry with WishlistItemUI. It
 * holds no state of its own. The caller's callbacks go to every row unchanged, so each action
 * reports the row's WishlistItem back to the caller, or an item id string for product taps. The
 * content padding defaults to zero.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.widgets.list.ABList
import com.lansafen.mobile.features.wishlist.impl.R
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistItem

@Composable
fun WishlistList(
    modifier: Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    wishlist: List<WishlistItem>,
    addToCart: (WishlistItem) -> Unit,
    deleteItem:  (WishlistItem) -> Unit,
    onProductDataClicked: (itemId: String) -> Unit,
    onInStockSubscriptionToggleChanged: (WishlistItem) -> Unit,
) {
    ABList(
        modifier = modifier,
        contentPadding = values,
        items = wishlist,
        listItemUI = { listItem ->
            val wishlistItem = listItem as WishlistItem
            WishlistItemUI(
                // Resource id attached to each wishlist item
                modifier = Modifier.resourceTag(R.string.product_card_test_tag),
                wishlistItem = wishlistItem,
                onAddToCart = addToCart,
                onProductDataClicked = onProductDataClicked,
                onRemoveFromWishList = deleteItem,
                onInStockSubscriptionToggleChanged = onInStockSubscriptionToggleChanged,
                inStockSubscriptionData = wishlistItem.inStockSubscription
            )
        },
    )
}

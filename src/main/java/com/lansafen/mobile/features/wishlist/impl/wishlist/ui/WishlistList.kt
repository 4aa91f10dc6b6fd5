package com.lansafen.mobile.features.wishlist.impl.wishlist.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.withResourceId
import com.lansafen.mobile.common.ui.widgets.list.ABList
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistItem

/**
 * Shows one ABList row per wishlist item. Every callback is passed to each row unchanged, and
 * values defaults to zero padding.
 */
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
        values = values,
        listItems = wishlist,
        content = { wishlistItem ->
            WishlistItemUI(
                // Resource id attached to each wishlist item
                modifier = Modifier.withResourceId(2131886727),
                product = wishlistItem,
                addToCart = addToCart,
                onProductDataClicked = onProductDataClicked,
                deleteItem = deleteItem,
                onInStockSubscriptionToggleChanged = onInStockSubscriptionToggleChanged,
                valueSwitch = wishlistItem.inStockSubscription
            )
        },
    )
}

/*
 * Builds a device preview of WishlistList with three hard-coded wishlist entries. Each entry wraps
 * a ProductInWishlist in a WishlistItem. Both buttons use ButtonState.Cta, and the in-stock
 * subscription is switched off and not done. The three products are identical except for
 * showInStockNotificationButton, so the preview shows rows with and without that button side by
 * side. Every callback is a no-op object, so tapping in the preview changes nothing.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.InStockSubscriptionData
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistItem
import com.lansafen.mobile.features.wishlist_manager.api.model.ProductInWishlist

@Preview(
    device = "id:pixel_5",
)
@Composable
fun WishlistPreview() {
    // showInStockNotificationButton is true here, which sets this entry apart from the second one.
    val wishlist = ProductInWishlist(
        id = "1700",
        sku = "1700",
        title = "AQUA INTENSE Supreme Hyaluron Creme XXL",
        price = "299,90 € / l",
        size = "100 ml",
        brand = "Sample Brand",
        quantity = 29.99,
        stock = 29.99,
        showInStockNotificationButton = true,
        image = "https://media-dev.example/media/catalog/product/cache/ab63777066087eeebf743d8c30f8653f/a/e/aef3e4e983ee0df860fc7370490db49ef15bcc43_1.jpg",
    )
    // The same Cta state is used for both the in-stock notification button and the add-to-cart
    // button.
    val productButton = ButtonState.Cta
    val wishlistItem = WishlistItem(
        wishlist = wishlist,
        inStockNotificationButton = productButton,
        addToCartButton = productButton,
        inStockSubscription = InStockSubscriptionData(
            switch = false,
            processDone = false
        ),
        reachedEndOfProductList = false,
        inStockNotificationProcessDone = false
    )

    // Matches the first product field for field except showInStockNotificationButton = false.
    val wishlist2 = ProductInWishlist(
        id = "1700",
        sku = "1700",
        title = "AQUA INTENSE Supreme Hyaluron Creme XXL",
        price = "299,90 € / l",
        size = "100 ml",
        brand = "Sample Brand",
        quantity = 29.99,
        stock = 29.99,
        showInStockNotificationButton = false,
        image = "https://media-dev.example/media/catalog/product/cache/ab63777066087eeebf743d8c30f8653f/a/e/aef3e4e983ee0df860fc7370490db49ef15bcc43_1.jpg",
    )
    val productButton2 = ButtonState.Cta
    val wishlistItem2 = WishlistItem(
        wishlist = wishlist2,
        inStockNotificationButton = productButton2,
        addToCartButton = productButton2,
        inStockSubscription = InStockSubscriptionData(
            switch = false,
            processDone = false
        ),
        reachedEndOfProductList = false,
        inStockNotificationProcessDone = false
    )

    // Same content as the first product, including showInStockNotificationButton = true.
    val wishlist3 = ProductInWishlist(
        id = "1700",
        sku = "1700",
        title = "AQUA INTENSE Supreme Hyaluron Creme XXL",
        price = "299,90 € / l",
        size = "100 ml",
        brand = "Sample Brand",
        quantity = 29.99,
        stock = 29.99,
        showInStockNotificationButton = true,
        image = "https://media-dev.example/media/catalog/product/cache/ab63777066087eeebf743d8c30f8653f/a/e/aef3e4e983ee0df860fc7370490db49ef15bcc43_1.jpg",
    )
    val productButton3 = ButtonState.Cta
    val wishlistItem3 = WishlistItem(
        wishlist = wishlist3,
        inStockNotificationButton = productButton3,
        addToCartButton = productButton3,
        inStockSubscription = InStockSubscriptionData(
            switch = false,
            processDone = false
        ),
        reachedEndOfProductList = false,
        inStockNotificationProcessDone = false
    )


    // values is omitted, so the list gets the default zero content padding.
    WishlistList(
        modifier = Modifier.fillMaxSize(),
        wishlist = listOf(
            wishlistItem,
            wishlistItem2,
            wishlistItem3
        ),
        addToCart = WishlistPreview1,
        deleteItem = WishlistPreview2,
        onProductDataClicked = WishlistPreview3,
        onInStockSubscriptionToggleChanged = WishlistPreview4
    )
}

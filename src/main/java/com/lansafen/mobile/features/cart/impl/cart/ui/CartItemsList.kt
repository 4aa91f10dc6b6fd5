package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.extensions.withId
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.widgets.list.ABList
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion
import com.lansafen.mobile.features.cart.impl.R
import com.lansafen.mobile.features.cart.impl.cart.model.CartItem
import com.lansafen.mobile.features.cart_manager.api.model.CartItemModel

/**
 * Shows the cart items as one ABList with the caller's footer. Every callback and the cutoff go
 * unchanged to each row. Every row gets the same R.id.cartItemId, so that id marks the row type
 * rather than one particular item.
 */
@Composable
internal fun CartItemsList(
    modifier: Modifier,
    footer: @Composable () -> Unit,
    cartItems: List<CartItem>,
    onChangeNumberPicker: (CartItem, Int) -> Unit,
    onIsFreeItemActiveClicked: (CartItem, Boolean) -> Unit,
    onDeleteItemClicked: (CartItem) -> Unit,
    onProductDataClicked: (sku: String) -> Unit,
    cutoff: Int
) {
    ABList(
        modifier = modifier,
        footer = footer,
        listItems = cartItems,
        content = { listItem ->
            cartItemUI(
                modifier = Modifier.withId(R.id.cartItemId),
                cartItem = listItem,
                cutoff = cutoff,
                onIsFreeItemActiveClicked = onIsFreeItemActiveClicked,
                onChangeNumberPicker = onChangeNumberPicker,
                onDeleteItemClicked = onDeleteItemClicked,
                onProductDataClicked = onProductDataClicked,
            )
        }
    )
}

/**
 * This preview only renders the cart list; the name is kept as it stands.
 */
@Composable
@Preview
private fun WishlistPreview() {
    // The three items share every id and sku ("1700") and differ only in flags. The first allows
    // and activates free shipping. The second is restricted and banned, with free shipping off.
    // The third has free shipping active although canFreeShippingActivated is false.
    val cartItems = listOf(
        CartItem(
            cartItemModel = CartItemModel(
                id = "1700",
                sku = "1700",
                parentSku = "1700",
                reference = 3,
                description = "MAGIC FINISH Make-up Mousse",
                quantity = 5,
                oldPrice = 51.98,
                specialPrice = 35.98,
                image = "https://shop-dev.example/media/catalog/product/cache/ab63777066087eeebf743d8c30f8653f/a/5/a5cbd10f9318f6faf64fb9fb3b6682446ca2e588_1.jpg",
                brand = "Sample Brand",
                size = "7 ml",
                applicationTypes = listOf("application type one", "application type two"),
                prices = "2.570,00 € / l",
                salesRestricted = false,
                salesBanned = false,
                canFreeShippingActivated = true,
                categoryPath = "categoryPath",
            ),
            isFreeShippingActivated = true,
            isRemovePopUpVisible = false,
            isEditable = false,
        ), CartItem(
            CartItemModel(
                id = "1700",
                sku = "1700",
                parentSku = "1700",
                reference = 3,
                description = "MAGIC FINISH Make-up Mousse",
                quantity = 5,
                oldPrice = 51.98,
                specialPrice = 35.98,
                image = "https://shop-dev.example/media/catalog/product/cache/ab63777066087eeebf743d8c30f8653f/a/5/a5cbd10f9318f6faf64fb9fb3b6682446ca2e588_1.jpg",
                brand = "Sample Brand",
                size = "7 ml",
                applicationTypes = listOf("application type one", "application type two"),
                prices = "2.570,00 € / l",
                salesRestricted = true,
                salesBanned = true,
                canFreeShippingActivated = false,
                categoryPath = "categoryPath",
            ),
            isFreeShippingActivated = false,
            isRemovePopUpVisible = false,
            isEditable = false,
        ),
        CartItem(
            cartItemModel = CartItemModel(
                id = "1700",
                sku = "1700",
                parentSku = "1700",
                reference = 3,
                description = "MAGIC FINISH Make-up Mousse",
                quantity = 5,
                oldPrice = 51.98,
                specialPrice = 35.98,
                image = "https://shop-dev.example/media/catalog/product/cache/ab63777066087eeebf743d8c30f8653f/a/5/a5cbd10f9318f6faf64fb9fb3b6682446ca2e588_1.jpg",
                brand = "Sample Brand",
                size = "7 ml",
                applicationTypes = listOf("application type one", "application type two"),
                prices = "2.570,00 € / l",
                salesRestricted = false,
                salesBanned = false,
                canFreeShippingActivated = false,
                categoryPath = "categoryPath",
            ),
            isFreeShippingActivated = true,
            isRemovePopUpVisible = false,
            isEditable = false,
        ),
    )
    LansafenTheme {
        // StoreRegion.DEFAULT is provided so anything in the list that reads LocalStoreRegion gets
        // a value. remember keeps the same instance across recompositions.
        CompositionLocalProvider(LocalStoreRegion provides remember { StoreRegion.DEFAULT }) {
            // The cutoff of 5 equals each item's quantity of 5. All callbacks are no-ops, so
            // interactions in the preview change nothing.
            CartItemsList(
                modifier = Modifier.fillMaxSize(),
                cartItems = cartItems,
                onChangeNumberPicker = { _, _ -> },
                onIsFreeItemActiveClicked = { _, _ -> },
                onDeleteItemClicked = {},
                onProductDataClicked = {},
                cutoff = 5,
                footer = {},
            )
        }

    }
}

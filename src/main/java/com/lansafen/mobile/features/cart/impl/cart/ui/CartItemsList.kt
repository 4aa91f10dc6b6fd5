/*
 * Renders the cart's lines as a list by handing the items and a footer to the shared ABList widget
 * and drawing each entry with CartItemUI. Every user action in a row is passed straight up through
 * the callbacks given to CartItemsList, so this layer keeps no state of its own. The only value it
 * works out per row is the picker's maximum quantity, built from the cutoff, the stock and the
 * quantity already in the cart. A preview feeds it three sample items under the default theme and
 * store region.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.layout.layoutId
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.widgets.list.ABList
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion
import com.lansafen.mobile.features.cart.impl.R
import com.lansafen.mobile.features.cart.impl.cart.model.CartItem
import com.lansafen.mobile.features.cart_manager.api.model.CartItemModel

/**
 * Each callback receives the CartItem it came from, or only the sku for product clicks, so the
 * caller decides what to update. The cutoff is the upper bound applied to every row's quantity
 * picker.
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
    // ABList hands each entry back as a general list item, and the cast to CartItem holds because
    // the list given to it is cartItems. For the maximum, coerceAtLeast keeps the picker from
    // capping below the quantity already in the cart. With cutoff 5, stock 2 and qty 3, minOf
    // gives 2 and the result is raised to 3; with stock 5 it stays 5.
    ABList(
        modifier = modifier,
        footer = footer,
        items = cartItems,
        listItemUI = { listItem ->
            val cartItem = listItem as CartItem
            CartItemUI(
                modifier = Modifier.layoutId(R.id.cartItemId),
                cartItem = cartItem,
                // The picker goes up to the store's sale limit, or to the stock when that is lower.
                maxQuantity = minOf(cutoff, cartItem.data.availableQty).coerceAtLeast(cartItem.data.qty),
                onIsFreeItemActiveClicked = onIsFreeItemActiveClicked,
                onChangeNumberPicker = onChangeNumberPicker,
                onDeleteItem = onDeleteItemClicked,
                onProductDataClicked = onProductDataClicked,
            )
        }
    )
}

/**
 * Preview that renders CartItemsList full-screen with three sample cart items and no-op callbacks.
 */
@Composable
@Preview
private fun WishlistPreview() {
    // The three items share every id and sku ("1700") and differ only in their flags.
    val cartItems = listOf(
        CartItem(
            data = CartItemModel(
                id = "1700",
                productId = "1700",
                sku = "1700",
                qty = 3,
                name = "MAGIC FINISH Make-up Mousse",
                availableQty = 5,
                exPrice = 51.98,
                currentPrice = 35.98,
                imageUrl = "https://shop-dev.example/media/catalog/product/sample_1.jpg",
                brand = "Sample Brand",
                content = "7 ml",
                applicationTypes = listOf("application type one", "application type two"),
                normPrice = "2.570,00 € / l",
                isFreeItem = false,
                isFreeItemActive = true,
                hasOptions = false,
                categoryPath = "categoryPath",
            ),
            shouldShowAddToWishlist = true,
            isBeingUpdated = false,
            isDeleted = false,
        ), CartItem(
            data = CartItemModel(
                id = "1700",
                productId = "1700",
                sku = "1700",
                qty = 3,
                name = "MAGIC FINISH Make-up Mousse",
                availableQty = 5,
                exPrice = 51.98,
                currentPrice = 35.98,
                imageUrl = "https://shop-dev.example/media/catalog/product/sample_1.jpg",
                brand = "Sample Brand",
                content = "7 ml",
                applicationTypes = listOf("application type one", "application type two"),
                normPrice = "2.570,00 € / l",
                isFreeItem = false,
                isFreeItemActive = false,
                hasOptions = false,
                categoryPath = "categoryPath",
            ),
            shouldShowAddToWishlist = true,
            isBeingUpdated = false,
            isDeleted = false,
        ),
        CartItem(
            data = CartItemModel(
                id = "1700",
                productId = "1700",
                sku = "1700",
                qty = 3,
                name = "MAGIC FINISH Make-up Mousse",
                availableQty = 5,
                exPrice = 51.98,
                currentPrice = 35.98,
                imageUrl = "https://shop-dev.example/media/catalog/product/sample_1.jpg",
                brand = "Sample Brand",
                content = "7 ml",
                applicationTypes = listOf("application type one", "application type two"),
                normPrice = "2.570,00 € / l",
                isFreeItem = false,
                isFreeItemActive = true,
                hasOptions = false,
                categoryPath = "categoryPath",
            ),
            shouldShowAddToWishlist = true,
            isBeingUpdated = false,
            isDeleted = false,
        ),
    )
    LansafenTheme {
        // Supplies the default store region through LocalStoreRegion for anything in the list that
        // reads it. The remember call keeps the same value across recompositions.
        CompositionLocalProvider(LocalStoreRegion provides remember { StoreRegion.DEFAULT }) {
            // With cutoff 5, stock 5 and qty 3 on every sample item, each picker's maximum works
            // out to minOf(5, 5) = 5.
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

/*
 * Lays out the cart screen as an item list with a footer that holds the price summary, coupon
 * entry, payback section, delivery information and checkout action. CartContentScreen holds no
 * state of its own: every value comes in as a parameter and every user action goes out through a
 * callback, so the caller owns the cart data and recomposes the screen with new values. Item
 * actions (quantity change, free-item toggle, delete, product tap) are handed to CartItemsList.
 * Checkout, coupon, payback, shipping-info and delivery-date actions are handed to CartFooter. A
 * second composable renders the same screen with fixed sample data under the app theme and a
 * German store region.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import com.lansafen.mobile.common.ui.extensions.imeWithoutBottomBarPadding
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion
import com.lansafen.mobile.features.cart.impl.cart.model.CartItem
import com.lansafen.mobile.features.cart.impl.cart.model.CartSummaryItem
import com.lansafen.mobile.features.cart.impl.cart.model.CouponItem
import com.lansafen.mobile.features.cart.impl.cart.model.PaybackItem
import com.lansafen.mobile.features.cart_manager.api.model.CartItemModel

/**
 * Builds the cart screen from caller data and passes each callback on unchanged, so a tap lands
 * directly in the caller's lambda with no wrapping or filtering here. It derives only two values.
 * The first is whether to show the payback section, the AND of isPaybackEnabled and
 * isPaybackVisible: enabled true with visible false gives false, and the section stays hidden. The
 * second is isPresale, which is true exactly when presaleDeliveryText has at least one character.
 * totalPrice may be null and goes through as orderTotal as is; any handling of null happens in
 * CartFooter. maxSaleQuantity is passed as CartItemsList's cutoff without change.
 */
@Composable
fun CartContentScreen(
    modifier: Modifier,
    cartItemsList: List<CartItem>,
    cartSummary: List<CartSummaryItem>,
    cartCouponCode: CouponItem,
    totalPrice: Double?,
    estimatedDeliveryDate: String,
    onCheckoutClicked: () -> Unit,
    onChangeNumberPicker: (CartItem, Int) -> Unit,
    onIsFreeItemActiveClicked: (CartItem, Boolean) -> Unit,
    onCouponSubmit: (String) -> Unit,
    onCouponDelete: (CouponItem.CartCouponCode) -> Unit,
    cartItemsCount: Int,
    isPaybackEnabled: Boolean,
    paybackItem: PaybackItem,
    isPaybackVisible: Boolean,
    presaleDeliveryText: String,
    onPaybackNumberSubmit: (String) -> Unit,
    onPaybackNumberRemove: () -> Unit,
    onPaybackCouponSubmit: (String) -> Unit,
    onPaybackCouponRemove: (String) -> Unit,
    onProductDataClicked: (String) -> Unit,
    onShippingInfoClicked: () -> Unit,
    onDeliveryDateClicked: () -> Unit,
    onPaybackHowToClicked: () -> Unit,
    onOpenPaybackWebClicked: () -> Unit,
    onDeleteItemClicked: (CartItem) -> Unit,
    maxSaleQuantity: Int,
) {
    // The summary, coupon and payback block goes into CartItemsList's footer slot, below the items.
    // The caller's modifier is applied first, then wrapContentHeight and the keyboard padding, in
    // that order.
    CartItemsList(
        modifier = modifier
            .wrapContentHeight()
            .imeWithoutBottomBarPadding(),
        footer = {
            Box(Modifier) {
                // Payback is shown when the store has it and the caller makes it visible; a presale
                // text replaces the delivery date label.
                CartFooter(
                    cartSummary = cartSummary,
                    cartCouponCode = cartCouponCode,
                    orderTotal = totalPrice,
                    estimatedDeliveryDate = estimatedDeliveryDate,
                    onShippingInfoClicked = onShippingInfoClicked,
                    onDeliveryDateClick = onDeliveryDateClicked,
                    onCheckoutClicked = onCheckoutClicked,
                    onCouponSubmit = onCouponSubmit,
                    onCouponDelete = onCouponDelete,
                    onPaybackNumberSubmit = onPaybackNumberSubmit,
                    onPaybackNumberRemove = onPaybackNumberRemove,
                    onPaybackCouponSubmit = onPaybackCouponSubmit,
                    onPaybackCouponRemove = onPaybackCouponRemove,
                    paybackItem = paybackItem,
                    onPaybackHowToClicked = onPaybackHowToClicked,
                    showPaybackSection = isPaybackEnabled && isPaybackVisible,
                    isPresale = presaleDeliveryText.isNotEmpty(),
                    presaleDeliveryText = presaleDeliveryText,
                    onOpenPaybackWebClicked = onOpenPaybackWebClicked,
                )
            }
        },
        cartItems = cartItemsList,
        onChangeNumberPicker = onChangeNumberPicker,
        onIsFreeItemActiveClicked = onIsFreeItemActiveClicked,
        onDeleteItemClicked = onDeleteItemClicked,
        onProductDataClicked = onProductDataClicked,
        cutoff = maxSaleQuantity,
    )
}

/**
 * Renders CartContentScreen with fixed sample values and callbacks that do nothing, so taps change
 * nothing. It shows three cart items, a four-line price summary, an empty coupon and a payback
 * number.
 */
@Composable
fun CartContentScreenPreview() {
    // Wraps the screen in LansafenTheme so it renders with the app's theme.
    LansafenTheme {
        // Makes StoreRegion.DE the LocalStoreRegion value for everything composed inside this
        // block. Any part of the cart screen that reads the store region gets DE here, because no
        // enclosing screen supplies one in this setup.
        CompositionLocalProvider(LocalStoreRegion provides StoreRegion.DE) {
            // Traces how the sample values reach the layout. isPaybackEnabled true with
            // isPaybackVisible false gives showPaybackSection false, so the payback number "123"
            // is passed but its section stays hidden. presaleDeliveryText has no characters, so
            // isPresale is false. maxSaleQuantity 5 becomes cutoff 5, and each item also has qty 3
            // and availableQty 5. Only the first of the three otherwise identical items is marked
            // as a free item, and it is not active. totalPrice 12.40 reaches CartFooter as
            // orderTotal separately from the GRAND_TOTAL summary line of 40.00; nothing here ties
            // the two amounts together.
            CartContentScreen(
                modifier = Modifier.fillMaxSize(),
                cartItemsList = listOf(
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
                            imageUrl = "https://media.example/catalog/product/sample_1.jpg",
                            brand = "Sample Brand",
                            content = "7 ml",
                            applicationTypes = listOf("application type one", "application type two"),
                            normPrice = "2.570,00 € / l",
                            isFreeItem = true,
                            isFreeItemActive = false,
                            hasOptions = false,
                            categoryPath = "categoryPath",
                        ),
                        shouldShowAddToWishlist = false,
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
                            imageUrl = "https://media.example/catalog/product/sample_1.jpg",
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
                            imageUrl = "https://media.example/catalog/product/sample_1.jpg",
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
                    )
                ),
                cartSummary = listOf(
                    CartSummaryItem(CartSummaryItem.Type.SUBTOTAL, "Regulärer Preis", 10.00),
                    CartSummaryItem(CartSummaryItem.Type.DISCOUNT, "Du sparst", 20.00),
                    CartSummaryItem(CartSummaryItem.Type.TAX, "Versand & Bearbeitung", 30.00),
                    CartSummaryItem(CartSummaryItem.Type.GRAND_TOTAL, "Gesamtsumme", 40.00)
                ),
                cartCouponCode = CouponItem(),
                totalPrice = 12.40,
                onCheckoutClicked = {},
                estimatedDeliveryDate = "",
                onChangeNumberPicker = {_, _ ->  },
                onIsFreeItemActiveClicked = {_, _ ->  },
                onCouponSubmit = {},
                onCouponDelete = {},
                cartItemsCount = 5,
                isPaybackEnabled = true,
                isPaybackVisible = false,
                presaleDeliveryText = "",
                paybackItem = PaybackItem(number = "123"),
                onPaybackNumberSubmit = {},
                onPaybackNumberRemove = {},
                onPaybackCouponSubmit = {},
                onPaybackCouponRemove = {},
                onProductDataClicked = {},
                onShippingInfoClicked = {},
                onDeliveryDateClicked = {},
                onPaybackHowToClicked = {},
                onOpenPaybackWebClicked = {},
                onDeleteItemClicked = {},
                maxSaleQuantity = 5,
            )
        }
    }
}

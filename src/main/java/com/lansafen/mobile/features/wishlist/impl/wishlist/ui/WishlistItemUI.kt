/*
 * Renders one wishlist entry as a Compose layout with a product image, text details, a price panel
 * and a group of action buttons, followed by a divider. WishlistItemUI reads the product from the
 * WishlistItem and currency, locale and marker settings from LocalStoreRegion. It does not act on
 * taps itself; each tap becomes a call to one of the caller's lambdas. The InStockSubscriptionData
 * flag decides whether the second button is the subscription toggle or add-to-cart. The two button
 * helpers wrap OutlinedIconButton with fixed drawables and take their ButtonState from the item.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextHeadline1SemiBold
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedIconButton
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.common.ui.widgets.image.LabeledImage
import com.lansafen.mobile.common.ui.widgets.price_panel.PricePanel
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.wishlist.impl.R
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.InStockSubscriptionData
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistItem

/**
 * One wishlist row with the image, text details, price and action buttons. Action callbacks
 * receive the whole item, while a tap on the row passes only the product id.
 */
@Composable
fun WishlistItemUI(
    modifier: Modifier = Modifier,
    wishlistItem: WishlistItem,
    onAddToCart: (WishlistItem) -> Unit,
    onProductDataClicked: (String) -> Unit,
    onRemoveFromWishList: (WishlistItem) -> Unit,
    onInStockSubscriptionToggleChanged: (WishlistItem) -> Unit,
    inStockSubscriptionData: InStockSubscriptionData
) {
    // Short alias for the item's data; the row click below reads wishlistItem.data.id, which is
    // the same id.
    val product = wishlistItem.data
    // Region values come from the nearest provider of LocalStoreRegion in the composition, so
    // every row on a screen shares the same locale, currency and marker settings.
    val region = LocalStoreRegion.current
    // The caller's modifier comes first and clickable is applied before padding, so the padded
    // area also opens the product.
    Column(
        modifier.clickable { onProductDataClicked(wishlistItem.data.id) }
            .padding(horizontal = ABDimens.d)
            .padding(top = ABDimens.e)
    ) {

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {

            // Both conditions must hold: a product that is in stock never shows the label,
            // whatever the region setting, and an out-of-stock product shows it only where the
            // region enables markers.
            val isImageMarkerVisible =
                !product.isInStock && region.releaseDateMarkersEnabled
            // Computed even when the label is hidden; uppercasing with the region locale applies
            // that language's casing rules instead of the device default.
            val marker = region.releaseDateLabel.uppercase(region.locale)

            LabeledImage(
                modifier = Modifier
                    .size(ABDimens.x),
                imageUrl = product.imageUrl,
                showLabel = isImageMarkerVisible,
                labelText = marker,
            )

            // The weighted Spacer inside takes any spare height, pushing the content caption
            // toward the bottom of this text column.
            Column(
                modifier = Modifier
                    .padding(horizontal = ABDimens.b)
                    .height(IntrinsicSize.Min)
            ) {

                // A null brand falls back to empty text instead of removing the caption from the
                // column.
                TextCaption(
                    text = product.brand ?: "",
                    color = ColorPalette.k
                )

                // The name is capped at two lines, and the test tag lets UI tests find the product
                // title.
                TextHeadline1SemiBold(
                    modifier = Modifier.resourceTag(R.string.products_item_testtag),
                    text = product.name,
                    maxLines = 2
                )

                Spacer(modifier = Modifier.weight(1f))

                TextCaption(
                    modifier = Modifier.padding(
                        top = ABDimens.b,
                        bottom = ABDimens.f
                    ),
                    text = product.content ?: "",
                    color = ColorPalette.k
                )
            }
        }

        Row(modifier = Modifier) {

            // Currency code and locale both come from the region, so the amount, the previous
            // price and the label are formatted for the store region, not the device.
            PricePanel(
                modifier = Modifier.padding(start = ABDimens.d),
                exPrice = product.exPrice,
                currencyCode = region.currency.currencyCode,
                amount = product.currentPrice,
                label = product.normPrice,
                locale = region.locale
            )

            // Takes the free width so the button group sits at the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            Box {

                // The fixed height and bottom alignment keep both buttons on one baseline, next to
                // the price panel.
                Row(
                    modifier = Modifier
                        .padding(end = ABDimens.d)
                        .height(ABDimens.l),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Always shown, whichever second button is chosen; its enabled look follows
                    // the state stored on the item.
                    RemoveFromWishlistButton(
                        modifier = Modifier
                            .size(width = ABDimens.p, height = ABDimens.l)
                            .resourceTag(R.string.wishlist_remove_button_testtag),
                        state = wishlistItem.removeFromWishlistBtnState,
                        onClick = { onRemoveFromWishList(wishlistItem) },
                    )

                    Spacer(modifier = Modifier.width(ABDimens.e))

                    // Out-of-stock items offer a back-in-stock subscription instead of add to cart
                    if (inStockSubscriptionData.showAddInStockSubscription) {
                        // The toggle lambda passes only the item, not a new checked value, so the
                        // caller must work out the new subscription state, for example from
                        // isInStockSubscriptionEnabled.
                        InStockSubscriptionButton(
                            modifier = Modifier
                                .size(width = ABDimens.p, height = ABDimens.l)
                                .resourceTag(R.string.wishlist_in_stock_subscription_button_testtag),
                            state = inStockSubscriptionData.inStockSubscriptionButtonState,
                            checked = inStockSubscriptionData.isInStockSubscriptionEnabled,
                            onInStockSubscriptionToggleChanged = { onInStockSubscriptionToggleChanged(wishlistItem) },
                        )
                    } else {
                        // Uses the add-to-cart state stored on the item, not the subscription
                        // data.
                        AddToCartButton(
                            modifier = Modifier
                                .size(width = ABDimens.p, height = ABDimens.l)
                                .resourceTag(R.string.wishlist_add_to_cart_button_testtag),
                            state = wishlistItem.addToCartBtnState,
                            onClick = { onAddToCart(wishlistItem) },
                        )
                    }
                }
            }
        }

        // The divider is the last child, so each row closes itself and the list needs no
        // separators of its own.
        HorizontalDivider(modifier = Modifier.padding(top = ABDimens.e))
    }
}

/**
 * Passes a normal and an inverted cart icon to OutlinedIconButton by position, along with the
 * caller's state and click handler.
 */
@Composable
fun AddToCartButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onClick: () -> Unit
) {
    OutlinedIconButton(
        modifier,
        R.drawable.ic_add_to_cart,
        R.drawable.ic_add_to_cart_inverted,
        state = state,
        onClick = onClick
    )
}

/**
 * Works like AddToCartButton, but passes 0 in the position where that helper passes its inverted
 * icon.
 */
@Composable
fun RemoveFromWishlistButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onClick: () -> Unit
) {
    OutlinedIconButton(
        modifier,
        R.drawable.ic_remove_from_wishlist,
        0,
        state = state,
        onClick = onClick
    )
}

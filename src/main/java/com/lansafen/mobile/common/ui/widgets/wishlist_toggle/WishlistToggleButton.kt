/*
 * Two wishlist toggle buttons, one icon-only and one outlined, follow the same pattern: the caller
 * owns the checked state, the icon reflects it, and a click reports the opposite value back
 * instead of changing anything locally. The previews show each button in the checked state.
 */
package com.lansafen.mobile.common.ui.widgets.wishlist_toggle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.IconToggleButton
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedIconButton

/**
 * Stateless, so the icon changes only once the caller passes a new checked value. For example, a
 * click while checked=false calls toggleProductInWishlist(true), and the inactive icon stays until
 * the caller recomposes with true.
 */
@Composable
fun WishlistIconToggleButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    toggleProductInWishlist: (Boolean) -> Unit
) {
    IconToggleButton(
        modifier = modifier.resourceTag(R.string.wishlist_test_tag),
        state = ButtonState.Cta,
        iconResId = if (checked) R.drawable.ic_wishlist_active else R.drawable.ic_wishlist_inactive,
        onClick = { toggleProductInWishlist(!checked) }
    )
}

/**
 * Has the same contract and resource tag as WishlistIconToggleButton, but is drawn through
 * OutlinedIconButton.
 */
@Composable
fun WishlistToggleButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    toggleProductInWishlist: (Boolean) -> Unit
) {
    OutlinedIconButton(
        modifier = modifier.resourceTag(R.string.wishlist_test_tag),
        state = ButtonState.Cta,
        icon = if (checked) R.drawable.ic_wishlist_active else R.drawable.ic_wishlist_inactive,
        onClick = { toggleProductInWishlist(!checked) }
    )
}


/**
 * The no-op callback means clicking in the preview never flips the icon.
 */
@Preview(showBackground = true)
@Composable
fun WishlistIconToggleButtonPreview() {
    WishlistIconToggleButton(checked = true, toggleProductInWishlist = {})
}

@Preview(showBackground = true)
@Composable
fun WishlistToggleButtonPreview() {
    WishlistToggleButton(checked = true, toggleProductInWishlist = {})
}

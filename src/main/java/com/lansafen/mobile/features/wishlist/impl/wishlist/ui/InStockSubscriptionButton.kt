/*
 * Draws an outlined icon button for subscribing to in-stock notifications. The checked flag only
 * picks the icon, the passed ButtonState sets the button's look, and a click just calls the given
 * callback, so the caller keeps the subscription state and toggle logic. The private composables
 * below call it with fixed states and no-op callbacks.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedIconButton
import com.lansafen.mobile.features.wishlist.impl.R

@Composable
fun InStockSubscriptionButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    checked: Boolean,
    onInStockSubscriptionToggleChanged: () -> Unit
) {
    OutlinedIconButton(
        modifier = modifier,
        icon = when (checked) {
            // Both Boolean values are covered, so this when needs no else branch; unchecked shows
            // the plain notify icon.
            false -> R.drawable.ic_notify_me
            true -> R.drawable.ic_notify_me_active
        },
        state = state,
        onClick = onInStockSubscriptionToggleChanged
    )
}

@Composable
private fun InStockSubscriptionButtonDisabledPreview() =
    InStockSubscriptionButton(
        state = ButtonState.Disabled,
        onInStockSubscriptionToggleChanged = { },
        checked = false
    )

@Composable
private fun InStockSubscriptionButtonCTAPreview() =
    InStockSubscriptionButton(
        state = ButtonState.Cta,
        onInStockSubscriptionToggleChanged = { },
        checked = false
    )

@Composable
private fun InStockSubscriptionButtonProgressPreview() =
    InStockSubscriptionButton(
        state = ButtonState.Progress,
        onInStockSubscriptionToggleChanged = { },
        checked = false
    )

/**
 * Only this sample passes checked = true, so it alone shows the active icon, paired with the
 * success state.
 */
@Composable
private fun InStockSubscriptionButtonSuccessPreview() =
    InStockSubscriptionButton(
        state = ButtonState.Success,
        onInStockSubscriptionToggleChanged = { },
        checked = true
    )

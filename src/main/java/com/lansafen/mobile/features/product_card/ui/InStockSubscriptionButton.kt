/*
 * Renders an outlined icon button that lets the user toggle an in-stock notification subscription.
 * The checked flag picks the icon, while the click callback and ButtonState pass straight through
 * to OutlinedIconButton. The private previews show the Disabled, Cta, Progress and Success states.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedIconButton
import com.lansafen.mobile.features.product_card.R

@Composable
fun InStockSubscriptionButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    checked: Boolean,
    onInStockSubscriptionToggleChanged: () -> Unit,
) {
    // The button holds no toggle state of its own, so the icon only switches when the caller flips
    // checked in response to onInStockSubscriptionToggleChanged.
    val iconRes = when (checked) {
        true -> R.drawable.im_icon_notification_bing
        false -> R.drawable.im_icon_notification_outline
    }

    OutlinedIconButton(
        modifier = modifier,
        icon = iconRes,
        onClick = onInStockSubscriptionToggleChanged,
        state = state
    )
}

// Preview
@Composable
@Preview
private fun InStockSubscriptionButtonDisabledPreview() {
    InStockSubscriptionButton(
        state = ButtonState.Disabled,
        onInStockSubscriptionToggleChanged = { },
        checked = false
    )
}

@Composable
@Preview
private fun InStockSubscriptionButtonCTAPreview() {
    InStockSubscriptionButton(
        state = ButtonState.Cta,
        onInStockSubscriptionToggleChanged = { },
        checked = false
    )
}

@Composable
@Preview
private fun InStockSubscriptionButtonProgressPreview() {
    InStockSubscriptionButton(
        state = ButtonState.Progress,
        onInStockSubscriptionToggleChanged = { },
        checked = false
    )
}

/**
 * Only this preview passes checked = true, so it is the only one showing the filled notification
 * icon.
 */
@Composable
@Preview
private fun InStockSubscriptionButtonSuccessPreview() {
    InStockSubscriptionButton(
        state = ButtonState.Success,
        onInStockSubscriptionToggleChanged = { },
        checked = true
    )
}

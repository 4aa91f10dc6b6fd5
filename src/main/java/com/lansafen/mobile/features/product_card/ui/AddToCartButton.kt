/*
 * Wraps the shared outlined text-and-icon button as the product card's add-to-cart control and
 * gives previews for four of its states. The caller owns both the ButtonState and the click
 * handler. This code only picks the label and passes both values through unchanged.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.features.product_card.R

@Composable
fun AddToCartButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onAddToCartClicked: () -> Unit
) {
    OutlinedTextIconButton(
        modifier = modifier,
        label = stringResource(
            if (state == ButtonState.Success) R.string.product_card_add_to_cart_button_success
            else R.string.product_card_add_to_cart_button
        ),
        state = state,
        onClick = onAddToCartClicked
    )
}

@Preview
@Composable
fun AddToCartButtonCTAPreview() {
    AddToCartButton(state = ButtonState.Cta) {}
}

@Preview
@Composable
fun AddToCartButtonDisabledPreview() {
    AddToCartButton(state = ButtonState.Disabled) {}
}

@Preview
@Composable
fun AddToCartButtonProgressPreview() {
    AddToCartButton(state = ButtonState.Progress) {}
}

@Preview
@Composable
fun AddToCartButtonSuccessPreview() {
    AddToCartButton(state = ButtonState.Success) {}
}

/*
 * Renders CartPaybackView in the IDE preview with no payback code, no user id code, no coupons and
 * coupon submission enabled, so the empty case can be inspected.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.cart.impl.cart.model.PaybackItem

@Preview
@Composable
fun CartPaybackCodePreview() {
    // Every callback is a no-op, and state is a fixed number; the modifier fills the preview and
    // adds the ABDimens bottom padding.
    CartPaybackView(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = ABDimens.bottomPadding),
        state = 123,
        isUserIdCodeAvailable = false,
        paybackCode = null,
        coupons = emptyList(),
        isInProgress = false,
        submitCouponCodeState = PaybackItem.SubmitCouponCodeState.ENABLED,
        onAlreadyActionClick = {},
        onNextActionClick = {},
        onTermsOfUseActionClick = {},
        onNotYetActionClick = {},
        onNotYetLinkActionClick = {},
        onCouponClick = {}
    )
}

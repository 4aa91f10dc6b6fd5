/*
 * Previews CartPaybackView when a payback code already exists, passing a fixed ten-digit code with
 * no coupons, no user id code and enabled coupon submission.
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
fun CartPaybackCode_CodeExistPreview() {
    // Differs from CartPaybackCodePreview only in paybackCode being non-null; every callback is a
    // no-op, so taps in the preview do nothing.
    CartPaybackView(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = ABDimens.bottomPadding),
        state = 123,
        isUserIdCodeAvailable = false,
        paybackCode = "1236549870",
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

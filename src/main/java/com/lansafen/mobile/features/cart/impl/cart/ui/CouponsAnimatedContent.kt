/*
 * Draws a spacer and then a column with one code row per coupon, as an AnimatedVisibilityScope
 * extension so it can only be called inside an animated visibility block. Tapping a row passes
 * that coupon's code to onCouponClick.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.features.cart.impl.cart.model.PaybackItem

@Composable
internal fun AnimatedVisibilityScope.CouponsAnimatedContent(
    coupons: List<PaybackItem.PaybackCoupon>,
    onCouponClick: (String) -> Unit
) {
    Spacer(modifier = Modifier.size(ABDimens.spacing))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list leaves only the spacer. Rows are always enabled and never loading; an
        // activated coupon gets the primary tint, any other coupon gets light gray.
        coupons.forEach { coupon ->
            PaybackActionCodeRow(
                code = coupon.code,
                isEnabled = true,
                isLoading = false,
                iconTint = if (coupon.isActivated) ColorPalette.COLOR_PRIMARY else ColorPalette.COLOR_LIGHTGRAY,
                onClick = { onCouponClick(coupon.code) }
            )
            // Divider is called after every row, including the last one.
            Divider()
        }
    }
}

/*
 * Renders the cart's coupon section: a heading, an input row for typing and submitting a code, and
 * a list of applied coupons that each have a delete button. CartCouponCode owns no cart data; it
 * turns the caller's list and button state into UI and reports user actions through onCouponSubmit
 * and onCouponDelete. CouponCodeInput keeps the typed text in local remembered state and passes it
 * out only on submit. Each applied coupon is drawn by CouponCodeApplied, which shows an optional
 * badge and swaps its delete icon for a spinner while that coupon is loading.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.withContentDescription
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextCaptionSemiBold
import com.lansafen.mobile.common.ui.theme.TextHeadline3
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.features.cart.impl.R
import com.lansafen.mobile.features.cart.impl.cart.model.CouponItem
import com.lansafen.mobile.features.edit.coupon_code.CouponCodeInputField

/**
 * Stateless apart from focus handling: the caller owns activeCoupons and the button state, and it
 * must update them after the submit or delete callbacks fire, or the screen will not change.
 */
@Composable
fun CartCouponCode(
    modifier: Modifier = Modifier,
    activeCoupons: List<CouponItem.CartCouponCode>,
    submitCouponCodeButtonState: ButtonState,
    onCouponSubmit: (String) -> Unit,
    onCouponDelete: (CouponItem.CartCouponCode) -> Unit,
) {

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the soft keyboard first and then drops focus, so leaving the input field closes the
    // keyboard even when no focus manager action would do it. The keyboard controller can be null,
    // and then only focus is cleared.
    val clearFocus = {
        keyboardController?.hide()
        focusManager.clearFocus()
    }

    Column(
        modifier = modifier
            .padding(horizontal = ABDimens.spacingM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextHeadline3(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(R.string.cart_coupon_code),
        )
        Spacer(Modifier.height(ABDimens.spacingS))
        // The same keyboard controller is passed down so the Apply button can hide the keyboard
        // without clearing focus.
        CouponCodeInput(
            submitButtonState = submitCouponCodeButtonState,
            onClearFocus = clearFocus,
            onCouponSubmit = onCouponSubmit,
            keyboardController = keyboardController
        )
        // The applied-coupons block animates in when the first coupon arrives and out when the
        // list becomes empty.
        AnimatedVisibility(
            visible = activeCoupons.isNotEmpty()
        ) {
            Spacer(Modifier.height(ABDimens.spacingXL))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                activeCoupons.forEachIndexed { index, coupon ->
                    val statusRes = when (coupon.type) {
                        // This when has no else branch, so every new CouponCodeType needs a case
                        // here. OTHERS maps to null, which hides the badge in CouponCodeApplied.
                        CouponItem.CartCouponCode.CouponCodeType.OTHERS -> null
                        CouponItem.CartCouponCode.CouponCodeType.VOUCHER -> R.string.cart_coupon_voucher
                    }
                    CouponCodeApplied(
                        couponCode = coupon.couponCode,
                        labelRes = statusRes,
                        isLoading = coupon.isLoading,
                        onClick = {
                            onCouponDelete(coupon)
                        }
                    )
                    // Dividers go only between rows. For example, with two coupons, index 0 gets a
                    // divider and index 1, which is lastIndex, does not.
                    if (index != activeCoupons.lastIndex) {
                        HorizontalDivider(color = ColorPalette.divider)
                    }
                }
            }
        }
    }
}

/**
 * Holds the typed code and sends it to onCouponSubmit either from the field's own submit action or
 * from the Apply button.
 */
@Composable
fun CouponCodeInput(
    submitButtonState: ButtonState,
    onClearFocus: () -> Unit,
    onCouponSubmit: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This is true for every state except Disabled. It serves only as the remember key below.
        val isDisabled = submitButtonState != ButtonState.Disabled
        // The typed code is reset whenever the submit button switches between enabled and disabled
        var couponCode by remember(isDisabled) { mutableStateOf("") }
        // The field is editable only in the Cta state. In any other non-Disabled state it is
        // read-only, but it keeps its text, because the remember key does not change.
        CouponCodeInputField(
            modifier = Modifier
                .weight(0.6f)
                .withContentDescription(R.string.coupon_code_input),
            presetValue = couponCode,
            clearFocus = onClearFocus,
            onSubmit = {
                onCouponSubmit(couponCode)
            },
            onEnterCouponCode = { code ->
                couponCode = code
            },
            enabled = submitButtonState == ButtonState.Cta
        )
        Spacer(Modifier.width(ABDimens.spacingL))
        // The field and the button split the row width left after the spacer in a 60/40 ratio.
        OutlinedTextIconButton(
            modifier = Modifier
                .weight(0.4f)
                .withContentDescription(R.string.action_apply_coupon),
            textRes = R.string.action_apply,
            state = submitButtonState
        ) {
            // Unlike the field's clearFocus path, this hides the keyboard but leaves focus where
            // it is. The current couponCode is sent unchanged, with no trimming or empty check
            // here.
            keyboardController?.hide()
            onCouponSubmit(couponCode)
        }
    }
}

/**
 * A single row for an applied coupon: the icon, the code text, an optional badge, then a delete or
 * progress control pushed to the row's end.
 */
@Composable
fun CouponCodeApplied(
    couponCode: String,
    labelRes: Int?,
    isLoading: Boolean,
    iconRes: Int = R.drawable.ic_coupon_code,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = ABDimens.spacingM)
            .height(ABDimens.listItemHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ResourceIcon(
            id = iconRes,
            tint = ColorPalette.iconDefault,
        )
        Spacer(Modifier.width(ABDimens.spacingS))
        TextBody(
            modifier = Modifier.wrapContentSize(),
            text = couponCode,
        )
        // The badge appears only when labelRes is non-null, which is the VOUCHER case in
        // CartCouponCode.
        labelRes?.let {
            // The clip rounds the corners, so the rectangular background still draws as a rounded
            // badge.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = ABDimens.spacingS)
                    .clip(RoundedCornerShape(ABDimens.spacingXXS))
                    .background(ColorPalette.badgeBackground, RectangleShape),
                contentAlignment = Alignment.TopStart
            ) {
                TextCaptionSemiBold(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(ABDimens.spacingXS),
                    text = stringResource(labelRes),
                )
            }
        }
        // This weighted spacer takes all the free width and pushes the IconButton to the end of
        // the row.
        Spacer(Modifier.weight(1f))
        IconButton(
            modifier = Modifier
                .wrapContentSize(Alignment.Center),
            onClick = onClick,
        ) {
            // While isLoading is true, a spinner replaces the cross icon, but the button's onClick
            // stays attached.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(ABDimens.spacingXL),
                    color = ColorPalette.progress
                )
            } else {
                ResourceIcon(R.drawable.ic_cross_mark)
            }
        }
    }
}

/**
 * Preview with no coupons, so the applied list stays hidden and only the heading and input row
 * show.
 */
@Preview
@Composable
private fun CartCouponCodePreview() {
    CartCouponCode(
        modifier = Modifier.fillMaxWidth(),
        activeCoupons = listOf(),
        submitCouponCodeButtonState = ButtonState.Cta,
        onCouponSubmit = {},
        onCouponDelete = {}
    )
}

/**
 * Preview with two coupons: the OTHERS code shows no badge, the VOUCHER code shows the voucher
 * badge, and one divider sits between them.
 */
@Preview
@Composable
private fun CartCouponCodeExistPreview() {
    CartCouponCode(
        modifier = Modifier.fillMaxWidth(),
        activeCoupons = listOf(
            CouponItem.CartCouponCode("iudicabit", CouponItem.CartCouponCode.CouponCodeType.OTHERS, false),
            CouponItem.CartCouponCode("senectus", CouponItem.CartCouponCode.CouponCodeType.VOUCHER, false),
        ),
        submitCouponCodeButtonState = ButtonState.Cta,
        onCouponSubmit = {},
        onCouponDelete = {},
    )
}

/*
 * Renders the cart's loyalty-points section. It shows a header with a web-info button, then either
 * a customer-number entry row, a masked placeholder or the registered number. Below that come a
 * how-to link, a coupon-code entry row and, once a number exists, the coupon list. CartPaybackView
 * holds no business state: it picks rows from isEnabled, paybackCode, isActive and the coupon
 * submit state, and passes every user action to the caller's callbacks. Both input rows keep only
 * the text being typed in remembered local state, hand it out on Done or on their button, and
 * share one clearFocus lambda.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp

import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextHeadline3
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.common.ui.widgets.input.TextInputField
import com.lansafen.mobile.common.ui.widgets.payback.PaybackIconButton
import com.lansafen.mobile.features.cart.impl.R
import com.lansafen.mobile.features.cart.impl.cart.model.PaybackItem

/**
 * Picks the number section from two inputs: isEnabled false with no code shows the entry row,
 * isEnabled true shows the placeholder, and isEnabled false with a non-empty code shows the code
 * row with a remove button. pointsBalance is used only as a format argument of the two subtitle
 * strings. isActive has a different role in each branch. It is the entry row's enabled flag, and
 * it is the code row's loading flag, with the remove button disabled while it is true.
 */
@Composable
internal fun CartPaybackView(
    modifier: Modifier = Modifier,
    pointsBalance: Int,
    isEnabled: Boolean,
    paybackCode: String?,
    coupons: List<PaybackItem.PaybackCoupon>,
    isActive: Boolean,
    submitCouponCodeButtonState: PaybackItem.SubmitCouponCodeState,
    onPaybackNumberSubmit: (customerNumber: String) -> Unit,
    onPaybackNumberRemove: () -> Unit,
    onPaybackCouponSubmit: (couponCode: String) -> Unit,
    onPaybackCouponRemove: (coupon: String) -> Unit,
    openPaybackHowToSheet: () -> Unit,
    onOpenPaybackWebClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the keyboard before clearing focus. If no keyboard controller is present, only focus
    // is cleared. Both input rows run this lambda on Done.
    val clearFocus = {
        keyboardController?.hide()
        focusManager.clearFocus()
    }
    // Applied to the column's horizontal padding and also reused as the placeholder's inner
    // start/end padding, the same value PaybackCodeRow pads with, so the two line up.
    val paybackPagePaddings = ABDimens.GapNorm16

    Column(modifier = modifier
        .padding(horizontal = paybackPagePaddings)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextHeadline3(
                modifier = Modifier.weight(weight = 1f),
                text = stringResource(id = R.string.cart_payback_title)
            )

            PaybackIconButton(
                modifier = Modifier.size(ABDimens.GapNorm24),
                onClick = onOpenPaybackWebClick
            )
        }

        Spacer(modifier = Modifier.height(ABDimens.GapNorm12))

        // The else branch runs when isEnabled is true or paybackCode is non-empty. In its inner
        // else, isEnabled is false, so paybackCode is known to be non-null and non-empty; this is
        // what keeps the !! below from throwing.
        if (!isEnabled && paybackCode.isNullOrEmpty()) {
            TextBody1(text = stringResource(id = R.string.cart_payback_enter_number_subtitle, pointsBalance))

            Spacer(modifier = Modifier.height(ABDimens.GapNorm20))

            CustomerNumberInputRow(
                customerNumber = paybackCode,
                onClear = clearFocus,
                onValueChange = onPaybackNumberSubmit,
                enabled = isActive,
                keyboardController = keyboardController
            )
        } else {
            TextBody1(
                text = stringResource(id = R.string.cart_payback_number_registered_subtitle, pointsBalance)
            )

            Spacer(modifier = Modifier.height(ABDimens.GapNorm20))

            val placeholderModifier = Modifier
                .padding(start = paybackPagePaddings, end = paybackPagePaddings)
                .height(ABDimens.GapNorm40)

            // A fixed-text, 40-high placeholder stands in for the real number whenever isEnabled
            // is true, even if paybackCode is set.
            if (isEnabled) {
                TextBody1(
                    modifier = placeholderModifier,
                    text = "XXXXXXXXXX"
                )
            } else {
                // isActive drives both flags in opposite ways. While an operation is pending, the
                // button shows a spinner and cannot be clicked; otherwise it shows a clickable
                // close icon.
                PaybackCodeRow(
                    paybackCode = paybackCode!!,
                    isLoading = isActive,
                    isEnabled = !isActive,
                    onClick = onPaybackNumberRemove
                )
            }

            // Only the registered-number branch draws a divider under the number; the entry branch
            // has none.
            Divider()
        }

        HowToTextButton(onClick = openPaybackHowToSheet)

        Spacer(modifier = Modifier.height(ABDimens.GapNorm6))

        CouponCodeInputRow(
            couponCodeState = submitCouponCodeButtonState,
            onClear = clearFocus,
            onSubmit = onPaybackCouponSubmit,
            keyboardController = keyboardController
        )

        // The coupon list appears only when paybackCode is non-empty, and its appearance and
        // disappearance are animated. The coupon entry row above is shown in every case.
        AnimatedVisibility(visible = !paybackCode.isNullOrEmpty()) {
            CouponsAnimatedContent(
                coupons = coupons,
                onCouponClick = onPaybackCouponRemove,
            )
        }

        Spacer(modifier = Modifier.height(ABDimens.GapNorm12))
    }
}

/**
 * Declared internal rather than private, so other code in the module can use it as well.
 */
@Composable
internal fun Divider() {
    HorizontalDivider(color = ColorPalette.COLOR_LIGHTGRAY)
}

@Composable
private fun HowToTextButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        TextBody1(text = stringResource(id = R.string.cart_payback_how_to_button_text))
    }
}

/**
 * Lays out optional leading content, the code text, a flexible spacer and a trailing button in a
 * 40-high row padded 16 at each side. isEnabled and isLoading are separate, so a caller could show
 * a spinner on an enabled button. CartPaybackView always passes them as opposites.
 */
@Composable
private fun PaybackCodeRow(
    paybackCode: String,
    isEnabled: Boolean,
    isLoading: Boolean,
    leadingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(start = ABDimens.GapNorm16, end = ABDimens.GapNorm16)
            .height(ABDimens.GapNorm40),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (leadingIcon != null) {
            leadingIcon()
            Spacer(modifier = Modifier.width(ABDimens.GapSmall))
        }

        TextBody(
            modifier = Modifier.wrapContentSize(),
            text = paybackCode
        )

        // A weight-1 spacer takes the leftover width, which keeps the button at the row's end
        // whatever the code's length.
        Spacer(modifier = Modifier.weight(weight = 1f))

        IconButton(
            onClick = { onClick() },
            modifier = Modifier.wrapContentSize(align = Alignment.Center),
            enabled = isEnabled
        ) {
            // The spinner replaces the close icon at size 24, inside the same button slot.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(ABDimens.GapNorm24))
            } else {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

@Composable
internal fun PaybackActionCodeRow(
    code: String,
    isEnabled: Boolean,
    isLoading: Boolean,
    iconRes: Int = R.drawable.ic_payback_coupon,
    iconTint: Color = ColorPalette.COLOR_PRIMARY,
    onClick: () -> Unit
) {
    // Same as PaybackCodeRow, with a tinted icon in front of the code
    PaybackCodeRow(
        paybackCode = code,
        isEnabled = isEnabled,
        isLoading = isLoading,
        leadingIcon = {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = iconTint
            )
        },
        onClick = onClick
    )
}

/**
 * Keeps the typed number locally and calls onValueChange only on Done or the register button, not
 * on each keystroke. enabled is used inverted. When it is true, the text field is locked and the
 * button shows Progress. When it is false, the field is editable and the button is Cta.
 */
@Composable
private fun CustomerNumberInputRow(
    customerNumber: String?,
    onClear: () -> Unit,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    keyboardController: SoftwareKeyboardController?
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // remember has no key, so customerNumber is read once. Later changes to it while this row
        // stays composed do not reset the text.
        val temporaryPaybackNumberState = remember { mutableStateOf(customerNumber.orEmpty()) }

        PaybackCustomerNumberInputField(
            modifier = Modifier
                .weight(weight = 0.6f)
                .resourceTag(R.string.payback_customer_number_input),
            value = temporaryPaybackNumberState.value,
            onValueChange = { temporaryPaybackNumberState.value = it },
            onTrailingClick = onClear,
            enabled = enabled,
            onDone = { onValueChange(temporaryPaybackNumberState.value) }
        )

        Spacer(modifier = Modifier.width(ABDimens.GapNorm8))

        // Hides the keyboard and then submits the current text. Focus is not cleared on this path,
        // while the Done path clears it.
        OutlinedTextIconButton(
            modifier = Modifier
                .weight(weight = 0.4f)
                .resourceTag(R.string.payback_register_button),
            textRes = R.string.cart_payback_register_button_text,
            onClick = {
                keyboardController?.hide()
                onValueChange(temporaryPaybackNumberState.value)
            },
            state = if (enabled) ButtonState.Progress else ButtonState.Cta
        )
    }
}

/**
 * Uses the same local-text pattern as the number row, driven by SubmitCouponCodeState. Only
 * ENABLED makes the field editable, and LIMIT_EXCEEDED also shows the error hint.
 */
@Composable
private fun CouponCodeInputRow(
    couponCodeState: PaybackItem.SubmitCouponCodeState,
    onClear: () -> Unit,
    onSubmit: (couponCode: String) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The key is a Boolean, so only crossing the DISABLED boundary resets the text. For
        // example, ENABLED → IN_PROGRESS → ENABLED keeps the key true, so the typed text survives
        // a submission. ENABLED → DISABLED flips the key to false and starts again from "".
        // LIMIT_EXCEEDED counts as not DISABLED, so it keeps the text too.
        val temporaryCouponCodeState = remember(
            /**
             * Reset temporaryCouponCodeState when switching from or to [PaybackItem.SubmitCouponCodeState.DISABLED]
             */
            key1 = couponCodeState != PaybackItem.SubmitCouponCodeState.DISABLED
        ) { mutableStateOf(value = "") }

        CouponCodeInputField(
            modifier = Modifier
                .weight(weight = 0.6f)
                .resourceTag(R.string.coupon_code_input),
            couponCode = temporaryCouponCodeState.value,
            onCouponCodeChange = { temporaryCouponCodeState.value = it },
            isError = couponCodeState == PaybackItem.SubmitCouponCodeState.LIMIT_EXCEEDED,
            onDismiss = onClear,
            enabled = couponCodeState == PaybackItem.SubmitCouponCodeState.ENABLED,
            onSubmit = { onSubmit(temporaryCouponCodeState.value) }
        )

        Spacer(modifier = Modifier.width(ABDimens.GapNorm8))

        OutlinedTextIconButton(
            modifier = Modifier
                .weight(weight = 0.4f)
                .resourceTag(R.string.coupon_addition_button),
            textRes = R.string.cart_payback_add_coupon_button_text,
            onClick = {
                keyboardController?.hide()
                onSubmit(temporaryCouponCodeState.value)
            },
            state = when (couponCodeState) {
                // The when is used as an expression over the enum, so it must be exhaustive. A new
                // state will not compile until it is mapped to a ButtonState here.
                PaybackItem.SubmitCouponCodeState.IN_PROGRESS -> ButtonState.Progress
                PaybackItem.SubmitCouponCodeState.DISABLED,
                PaybackItem.SubmitCouponCodeState.LIMIT_EXCEEDED -> ButtonState.Disabled

                PaybackItem.SubmitCouponCodeState.ENABLED -> ButtonState.Cta
            }
        )
    }
}

/**
 * On Done, onSubmit runs first and onDismiss second, the reverse of the number field's order.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CouponCodeInputField(
    couponCode: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isError: Boolean,
    borderWidth: Dp = ABDimens.GapBorderWeight,
    onDismiss: () -> Unit,
    onCouponCodeChange: (String) -> Unit,
    onSubmit: () -> Unit
) {
    val keyboardActions = KeyboardActions(onDone = {
        onSubmit()
        onDismiss()
    })

    // supportingText is null unless isError. In that case the limit-exceeded string is formatted
    // with the fixed argument 5. The keyboard is requested as Ascii.
    TextInputField(
        value = couponCode,
        maxLength = 15,
        onValueChange = onCouponCodeChange,
        onValueChangeFinished = {},
        modifier = modifier,
        enabled = enabled,
        contentPadding = PaddingValues(all = ABDimens.GapNorm16),
        supportingText = if (isError)
            stringResource(id = R.string.cart_payback_coupon_limit_exceeded_hint, 5)
        else
            null,
        placeholder = stringResource(R.string.cart_payback_enter_coupon_hint),
        keyboardActions = keyboardActions,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
        focusedBorderThickness = borderWidth
    )
}

/**
 * enabled is negated before it reaches TextInputField, so callers pass true to lock the field. On
 * Done, onTrailingClick (the focus-clearing lambda) runs before onDone submits the text. The
 * spacing parameter is passed on as the focused border thickness.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PaybackCustomerNumberInputField(
    value: String,
    onValueChange: (String) -> Unit,
    onTrailingClick: () -> Unit,
    onDone: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    spacing: Dp = ABDimens.GapBorderWeight
) {
    TextInputField(
        value = value,
        placeholder = stringResource(id = R.string.cart_payback_enter_number_placeholder),
        keyboardActions = KeyboardActions(onDone = {
            onTrailingClick()
            onDone()
        }),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        onValueChange = onValueChange,
        onValueChangeFinished = {},
        enabled = !enabled,
        modifier = modifier,
        contentPadding = PaddingValues(all = ABDimens.GapNorm16),
        focusedBorderThickness = spacing
    )
}

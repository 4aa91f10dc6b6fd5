package com.lansafen.mobile.features.edit.coupon_code

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.input.TextInputField

/**
 * textPadding sets only the start padding. The inner padding is always ABDimens.d, and no end
 * padding is passed.
 */
@Composable
fun CouponCodeInputField(
    presetValue: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    textPadding: Dp = ABDimens.l,
    clearFocus: () -> Unit,
    onEnterCouponCode: (String) -> Unit,
    onSubmit: () -> Unit
) {
    // Done clears focus before submitting. Clearing the field goes through the same callback as
    // typing.
    TextInputField(
        hint = stringResource(id = R.string.coupons_code_input_hint),
        textPadding = PaddingValues(ABDimens.d),
        keyboardActions = KeyboardActions(onDone = {
            clearFocus()
            onSubmit()
        }),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Ascii
        ),
        presetValue = presetValue,
        textPaddingEnd = null,
        onEnterInput = onEnterCouponCode,
        onClickClearButton = onEnterCouponCode,
        enabled = enabled,
        textPaddingStart = textPadding,
        modifier = modifier
    )
}

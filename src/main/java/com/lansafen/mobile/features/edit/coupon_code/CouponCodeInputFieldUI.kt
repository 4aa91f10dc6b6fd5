/*
 * Builds a coupon code text field on the shared TextInputField with an ASCII keyboard and a
 * placeholder hint. Each edit goes straight to onEnterCouponCode, including the empty string sent
 * by the clear button. Pressing Done on the keyboard first clears focus and then calls onSubmit.
 * onValueChangeFinished does nothing, so Done is the only submit path here.
 */
package com.lansafen.mobile.features.edit.coupon_code

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.input.TextInputField
import com.lansafen.mobile.features.edit.R

/**
 * textPadding sets only the start padding of the text. The other sides are always ABDimens.d.
 * The clear button shows once there is text and reports an empty code.
 */
@OptIn(ExperimentalFoundationApi::class)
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
    // No text is kept locally: value is presetValue, so typed characters appear only after the
    // caller stores them and passes them back. That same value decides on each recomposition
    // whether the clear icon is shown.
    TextInputField(
        placeholder = stringResource(id = R.string.coupons_code_input_hint),
        contentPadding = PaddingValues(start = textPadding, top = ABDimens.d, end = ABDimens.d, bottom = ABDimens.d),
        keyboardActions = KeyboardActions(onDone = {
            clearFocus()
            onSubmit()
        }),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Ascii
        ),
        value = presetValue,
        trailingIcon = if (presetValue.isNotEmpty()) {
            { IconButton(onClick = { onEnterCouponCode("") }) { Icon(Icons.Default.Close, contentDescription = null) } }
        } else null,
        onValueChange = onEnterCouponCode,
        onValueChangeFinished = {},
        enabled = enabled,
        modifier = modifier
    )
}

/*
 * Renders a price range as two numeric text inputs side by side, separated by a short divider,
 * inside a padded row. Each input strips non-digits before calling the caller's change callback.
 * Each input's keyboard Done action either dismisses the keyboard or moves focus to the other
 * field. PriceInputField wraps the shared TextInputField with a currency icon, a numeric keyboard
 * and a length limit. Two previews render the row at default width and at 320dp.
 */
package com.lansafen.mobile.features.search.impl.filter.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.widgets.input.TextInputField
import com.lansafen.mobile.features.search.impl.R

@Composable
internal fun PriceFilterField(
    modifier: Modifier,
    minLabel: String?,
    maxLabel: String?,
    maxValue: String?,
    minValue: String?,
    onMinValueChanged: (String) -> Unit,
    onMaxValueChanged: (String) -> Unit,
    currency: String,
) {
    // Both are read once per composition and captured by the onDone lambdas of both inputs below.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // SpaceBetween combined with weight(1f) on both inputs makes the two fields share the width
    // left after the divider equally.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = ABDimens.paddingLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The digit filter turns input such as "1.2a0" into "120" before the callback runs. On
        // Done, a non-empty checked value closes input, while a null or "" value moves focus Next.
        // Both null and "" fail the `?.isNotEmpty() == true` test.
        PriceInputField(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .resourceTag(R.string.acc_price_min_price),
            label = stringResource(id = R.string.price_min),
            value = maxValue,
            onValueChanged = { value ->
                // Only digits are forwarded
                onMinValueChanged(value.filter { it.isDigit() })
            },
            supportingText = minLabel,
            currency = currency,
            keyboardActions = KeyboardActions(onDone = {
                if (minValue?.isNotEmpty() == true) {
                    // Clearing focus alone can leave the soft keyboard visible, so it is hidden
                    // explicitly as well; the controller may be null, hence the safe call.
                    focusManager.clearFocus()
                    keyboardController?.hide()
                } else {
                    focusManager.moveFocus(FocusDirection.Next)
                }
            }),
        )

        // With horizontal padding and a fixed width of paddingMedium, the divider draws as a short
        // 1dp dash between the fields rather than spanning the row.
        Divider(
            modifier = Modifier
                .padding(horizontal = ABDimens.paddingSmall)
                .width(ABDimens.paddingMedium),
            thickness = 1.dp,
            color = ColorPalette.dividerColor,
        )

        // The second field mirrors the first but moves focus Previous when its checked value is
        // empty, so Done on an empty value sends the user back toward the other field.
        PriceInputField(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .resourceTag(R.string.acc_price_max_price),
            label = stringResource(id = R.string.price_max),
            value = minValue,
            onValueChanged = { value ->
                // Only digits are forwarded
                onMaxValueChanged(value.filter { it.isDigit() })
            },
            supportingText = maxLabel,
            currency = currency,
            keyboardActions = KeyboardActions(onDone = {
                if (maxValue?.isNotEmpty() == true) {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                } else {
                    focusManager.moveFocus(FocusDirection.Previous)
                }
            }),
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PriceInputField(
    modifier: Modifier,
    label: String,
    value: String?,
    supportingText: String?,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChanged: (String) -> Unit,
    currency: String,
) {
    // The match is exact and case-sensitive, so a code like "eur" or "GBP" falls through to the
    // euro icon.
    val resource = when (currency) {
        "EUR" -> R.drawable.ic_currency_euro_16
        "USD" -> R.drawable.ic_currency_dollar_16
        "CHF" -> R.drawable.ic_currency_swiss_franc_16
        else -> R.drawable.ic_currency_euro_16 // For other currencies
    }
    // A null value is shown as "". onValueChange and onValueChangeFinished share one callback, so
    // the digit filter applies to both paths. NumberPassword gives a digit keypad, and
    // ImeAction.Done is what fires the onDone handlers passed in.
    TextInputField(
        modifier = modifier
            .padding(horizontal = ABDimens.paddingMedium),
        label = label,
        value = value.orEmpty(),
        singleLine = true,
        maxLength = 4,
        supportingText = supportingText.orEmpty(),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.NumberPassword,
        ),
        trailingIcon = { ResourceIcon(id = resource) },
        onValueChange = onValueChanged,
        onValueChangeFinished = onValueChanged,
        keyboardActions = keyboardActions,
    )
}

/**
 * One value is set to "100" and the other is null, so the preview shows a filled field and an
 * empty field together. The trailing positional arguments supply no-op callbacks and the "EUR"
 * currency.
 */
@Preview
@Composable
private fun PriceFilterFieldPreview() {
    PriceFilterField(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = Color.White,
                shape = RectangleShape,
            ),
        minLabel = "1",
        maxLabel = "6",
        maxValue = null,
        minValue = "100",
        {},
        {},
        "EUR",
    )
}

/**
 * Uses the same arguments at 320dp to check that the two weighted inputs, their padding and the
 * divider still fit on a narrow screen.
 */
@Preview(widthDp = 320)
@Composable
private fun PriceFilterFieldSmallScreenPreview() {
    PriceFilterField(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = Color.White,
                shape = RectangleShape,
            ),
        minLabel = "1",
        maxLabel = "6",
        maxValue = null,
        minValue = "100",
        {},
        {},
        "EUR",
    )
}

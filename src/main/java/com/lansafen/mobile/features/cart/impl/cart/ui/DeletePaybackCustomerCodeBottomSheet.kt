/*
 * Builds the body of a modal bottom sheet that asks the user to confirm removing the Payback
 * customer code. The top-level factory captures the two callbacks and returns a lambda in the form
 * a sheet host takes, which just renders Content. Content lays out the message, an outlined cancel
 * button and a filled remove button, and passes taps on to the callbacks without holding any state
 * of its own. Two previews render Content at different screen sizes.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.features.cart.impl.R

// Sheet content asking the user to confirm removing the Payback customer code.
fun removePaybackCustomerCodeBottomSheet(
    onCancel: () -> Unit,
    onConfirm: () -> Unit
): @Composable (ModalBottomSheetState) -> Unit = {
    Content(
        onCancel,
        onConfirm
    )
}

@Composable
fun Content(
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Resolved through stringResource, so the message follows the current locale and
    // configuration.
    val deletePaybackCustomerCodeText: String = stringResource(id = R.string.delete_payback_customer_code_message)

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextBody(
            text = deletePaybackCustomerCodeText,
            modifier = Modifier.padding(horizontal = ABDimens.d)
        )
        Spacer(modifier = Modifier.height(ABDimens.f))
        // The buttons sit in their own column so they share the message's horizontal inset while
        // stacking at full width, cancel above remove.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ABDimens.d)
                .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The outlined style marks cancel as the secondary action, and its click runs onCancel
            // unchanged.
            OutlinedTextIconButton(
                modifier = Modifier
                    .height(ABDimens.l)
                    .fillMaxWidth(),
                textRes = R.string.cancel,
                leadingIcon = R.drawable.icon_cart_payback_cancel_text,
                onClick = onCancel,
            )
            Spacer(modifier = Modifier.height(ABDimens.d))
            // The filled Button is the primary action and the only path to onConfirm.
            Button(
                onClick = onConfirm,
                modifier = Modifier
                    .height(ABDimens.l)
                    .fillMaxWidth(),
            ) {
                // Kotlin's uppercase() uses locale-independent rules, so the resource string can
                // be stored in normal case; onPrimary keeps the label readable on the Button's
                // primary-coloured background.
                TextBody(text = stringResource(id = R.string.remove).uppercase(), color = ColorPalette.onPrimary)
            }
        }
        // The trailing space keeps the remove button clear of the sheet's bottom edge.
        Spacer(modifier = Modifier.height(ABDimens.i))
    }
}

/**
 * The previews pass no-op callbacks because clicks do nothing in the preview renderer.
 */
@Preview(device = Devices.PIXEL_4, widthDp = 320, heightDp = 568)
@Composable
private fun ContentPreview_pixel4() {
    LansafenTheme(darkTheme = false) {
        Content(
            { },
            { }
        )
    }
}

@Preview(device = Devices.PIXEL, widthDp = 320, heightDp = 640, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ContentPreview_pixel() {
    LansafenTheme(darkTheme = false) {
        Content(
            { },
            { }
        )
    }
}

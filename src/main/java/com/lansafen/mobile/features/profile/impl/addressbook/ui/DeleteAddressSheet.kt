/*
 * Shows a confirm-or-cancel panel asking whether to delete an address, with Delete as the
 * call-to-action button. It deletes nothing itself and only reports the user's choice through its
 * two callbacks.
 */
package com.lansafen.mobile.features.profile.impl.addressbook.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.features.profile.impl.R

@Composable
fun DeleteAddressSheet(
    modifier: Modifier,
    onDeleteAddressCanceled: () -> Unit,
    onDeleteAddressConfirmed: () -> Unit,
) {
    // onCancel is bound to onDeleteAddressCanceled and onSubmit to onDeleteAddressConfirmed, so
    // swapping them would delete the address when the user cancels.
    SubmitPanel(
        modifier = modifier,
        message = stringResource(R.string.delete_address),
        onCancel = onDeleteAddressCanceled,
        onSubmit = onDeleteAddressConfirmed,
        state = ButtonState.Cta,
        submitLabel = stringResource(R.string.delete),
    )
}

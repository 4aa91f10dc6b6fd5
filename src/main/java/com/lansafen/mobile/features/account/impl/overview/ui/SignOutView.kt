/*
 * Shows the sign-out confirmation as a call-to-action submit panel and passes the user's choice
 * back through two callbacks, holding no state of its own.
 */
package com.lansafen.mobile.features.account.impl.overview.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.features.account.impl.R

@Composable
fun SignOutView(
    modifier: Modifier = Modifier,
    onSignOutCanceled: () -> Unit,
    onSignOutConfirmed: () -> Unit,
) {
    // The sign-out label goes on the submit action, which calls onSignOutConfirmed; onCancel calls
    // onSignOutCanceled.
    SubmitPanel(
        modifier = modifier,
        state = ButtonState.Cta,
        message = stringResource(R.string.overview_bottom_sheet_sign_out_message),
        submitLabel = stringResource(R.string.sign_out),
        confirmLabel = stringResource(R.string.cancel),
        onCancel = onSignOutCanceled,
        onSubmit = onSignOutConfirmed,
    )
}

/*
 * Renders a top-aligned column for confirming a store change: an optional message appears as a
 * subtitle with a spacer under it, and a submit panel below. The panel's submit action calls
 * onSelectStoreConfirmed and its cancel action calls onSelectStoreCanceled.
 */
package com.lansafen.mobile.features.select_store.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextSubtitle
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.submit_button.SubmitPanel
import com.lansafen.mobile.features.select_store.impl.R

/**
 * Shows an optional message with buttons to confirm or cancel the store selection.
 */
@Composable
internal fun SelectStoreConfirmationView(
    modifier: Modifier = Modifier,
    message: String? = null,
    onSelectStoreCanceled: () -> Unit,
    onSelectStoreConfirmed: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // A null message skips both the subtitle and its spacer, so the panel sits at the top of
        // the column with no gap.
        message?.let {
            TextSubtitle(text = it)
            Spacer(modifier = Modifier.size(ABDimens.spacerSize))
        }
        // The panel is always in the Cta state. The update-store string is its submit label, and
        // the cancel string is passed as confirmLabel, paired with onCancel.
        SubmitPanel(
            state = ButtonState.Cta,
            submitLabel = stringResource(R.string.account_select_store_update_store_button),
            confirmLabel = stringResource(R.string.account_select_store_cancel_button),
            onSubmit = onSelectStoreConfirmed,
            onCancel = onSelectStoreCanceled,
        )
    }
}

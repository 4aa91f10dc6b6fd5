/*
 * Builds the content of a bottom sheet shown when removing a cart item. It offers an optional
 * secondary message and heart-icon action, a primary checked-icon action, and a delete button,
 * each wired to a callback from the caller. deleteItemBottomSheet captures the flag and callbacks
 * in a composable lambda that renders Content. Content stacks everything in a full-width column,
 * with an inner padded column holding the buttons. A single showSecondary flag switches the
 * message and the heart button together, so they appear or disappear as a pair.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.features.cart.impl.R

/**
 * Returns a lambda of type (ModalBottomSheetState) -> Unit instead of emitting UI directly. The
 * flag and the three callbacks are captured when the lambda is created, so new values require
 * building a new lambda.
 */
@ExperimentalMaterialApi
internal fun deleteItemBottomSheet(
    showSecondary: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDeleteClick: () -> Unit,
): @Composable (ModalBottomSheetState) -> Unit =
    {
        Content(
            showSecondary = showSecondary,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onDeleteClick = onDeleteClick,
        )
    }

/**
 * Holds no state. Each click is forwarded straight to its matching callback, and nothing is
 * remembered across recompositions.
 */
@Composable
internal fun Content(
    showSecondary: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The message and its trailing spacer are emitted only when showSecondary is true. When it
        // is false, the sheet begins with the section spacing.
        if (showSecondary) {
            TextBody(
                modifier = Modifier.padding(horizontal = ABDimens.defaultSpacing),
                text = stringResource(R.string.cart_item_delete_secondary_message),
            )
            Spacer(modifier = Modifier.height(ABDimens.defaultSpacing))
        }
        Spacer(modifier = Modifier.height(ABDimens.sectionSpacing))
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ABDimens.defaultSpacing)
                    .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Uses the same flag as the message above, so the secondary button never appears
            // without its explanatory text.
            if (showSecondary) {
                OutlinedTextIconButton(
                    modifier = Modifier.fillMaxWidth(),
                    textRes = R.string.cart_item_delete_secondary_cta,
                    leadingIcon = R.drawable.ic_heart,
                    onClick = onSecondaryClick,
                )
                Spacer(modifier = Modifier.height(ABDimens.defaultSpacing))
            }
            // The primary action is always present, whatever the flag says.
            OutlinedTextIconButton(
                modifier = Modifier.fillMaxWidth(),
                textRes = R.string.cart_item_delete_primary_cta,
                leadingIcon = R.drawable.ic_checked,
                onClick = onPrimaryClick,
            )
            Spacer(modifier = Modifier.height(ABDimens.defaultSpacing))
            // The delete button comes last, at a fixed button height, just above the bottom
            // spacing.
            Button(
                modifier = Modifier
                    .height(ABDimens.buttonHeight)
                    .fillMaxWidth(),
                onClick = onDeleteClick,
            ) {
                TextBody(text = stringResource(R.string.cart_item_delete_tertiary_cta_delete))
            }
        }
        Spacer(modifier = Modifier.height(ABDimens.bottomSpacing))
    }
}

/**
 * Both previews render the secondary variant with no-op callbacks inside the app theme. They
 * differ only in their function names.
 */
@Composable
private fun ContentPreview_pixel() {
    LansafenTheme {
        Content(
            showSecondary = true,
            onPrimaryClick = { },
            onSecondaryClick = { },
            onDeleteClick = { },
        )
    }
}

@Composable
private fun ContentPreview_pixel4() {
    LansafenTheme {
        Content(
            showSecondary = true,
            onPrimaryClick = { },
            onSecondaryClick = { },
            onDeleteClick = { },
        )
    }
}

/*
 * Wraps the Material alert dialog in a two-button prompt whose button labels come from string
 * resources and share one bold subtitle style. Dismissing the dialog from outside it runs the same
 * callback as the dismiss button.
 */
package com.lansafen.mobile.common.ui.widgets.alert_dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold

@Composable
fun AppAlertDialog(
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    changed: Int = R.string.accept,
    changedForward: Int = R.string.reject,
    onConfirmClicked: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    // The title and text slots stay empty when leadingContent or trailingContent is null; changed
    // labels the confirm button and changedForward labels the dismiss button.
    AlertDialog(
        onDismissRequest = onDismissClicked,
        confirmButton = { TextButton(onClick = onConfirmClicked) {
            TextSubtitle1Bold(text = stringResource(changed), color = ColorPalette.m)
            }
        },
        dismissButton = { TextButton(onClick = onDismissClicked) {
            TextSubtitle1Bold(text = stringResource(changedForward), color = ColorPalette.m)
        }
        },
        title = leadingContent,
        text = trailingContent,
    )
}

/*
 * Wraps Compose Dialog so it is composed only while visible is true; a back press or a tap outside
 * both call onDismiss.
 */
package com.lansafen.mobile.common.ui.widgets.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun FullScreenDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    if (visible) {
        // Turning off the platform default width lets the content span the full window.
        val properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
        Dialog(
            onDismissRequest = onDismiss,
            properties = properties,
            content = content
        )
    }
}

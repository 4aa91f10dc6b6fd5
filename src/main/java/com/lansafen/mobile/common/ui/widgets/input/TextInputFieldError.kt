/*
 * Shows supportingText as a caption in the current content color and emits nothing when
 * supportingText is null.
 */
package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import com.lansafen.mobile.common.ui.theme.TextCaption

private class TextInputFieldError(
    val supportingText: String?
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        supportingText?.let { text ->
            TextCaption(text = text, color = LocalContentColor.current)
        }
    }
}

/*
 * Draws maskedValue in the current text style and appends one extra "*" when isPassword is true.
 */
package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class TextInputFieldMasked(
    val isPassword: Boolean,
    val maskedValue: String,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = if (isPassword) "$maskedValue*" else maskedValue, style = LocalTextStyle.current)
    }
}

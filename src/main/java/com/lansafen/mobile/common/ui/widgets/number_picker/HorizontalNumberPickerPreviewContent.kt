/*
 * Shows the picker inside LansafenTheme at 11 within 1 to 14, a value where both buttons are
 * enabled.
 */
package com.lansafen.mobile.common.ui.widgets.number_picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.theme.LansafenTheme

@Preview
@Composable
private fun HorizontalNumberPickerPreview() {
    LansafenTheme {
        HorizontalNumberPicker(modifier = Modifier, minimum = 1, maximum = 14, value = 11)
    }
}

/*
 * Applies autofilled text to the field: the text is cut to maxLength, the caret moves to its end,
 * and onValueChange then onAutofill both receive the cut text.
 */
package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

private class AutofillNodeTextHandler(
    val maxLength: Int,
    val onValueChange: (String) -> Unit,
    val onAutofill: (String) -> Unit,
    val valueState: MutableState<TextFieldValue>
): (String) -> Unit {
    override fun invoke(autofillText: String) {
        // With maxLength 4, "123456" becomes "1234" and the caret lands at 4.
        val truncatedText = autofillText.take(maxLength)
        valueState.value = valueState.value.copy(
            text = truncatedText,
            selection = TextRange(truncatedText.length)
        )
        onValueChange(valueState.value.text)
        onAutofill(valueState.value.text)
    }
}

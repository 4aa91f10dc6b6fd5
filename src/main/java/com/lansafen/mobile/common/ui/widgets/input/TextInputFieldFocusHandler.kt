/*
 * Handles focus changes for a plain text field that shares valueState and hasUserInput with its
 * caller. On blur with non-blank text, it clears hasUserInput and reports the text through
 * onValueChange. On focus, it scrolls the field into view and moves the caret to the end.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class TextInputFieldFocusHandler(
    val onValueChange: (String) -> Unit,
    val scope: CoroutineScope,
    val valueState: MutableState<TextFieldValue>,
    val hasUserInput: MutableState<Boolean>,
    val requester: BringIntoViewRequester
): (FocusState) -> Unit {
    override operator fun invoke(it: FocusState) {
        if (!it.isFocused) {
            if (valueState.value.text.trim().isNotEmpty()) {
                // The flag is cleared before the callback runs, so onValueChange already sees
                // hasUserInput as false.
                hasUserInput.value = false
                onValueChange.invoke(valueState.value.text)
            }
        }

        if (it.isFocused) {
            scope.launch { requester.bringIntoView() }
            // For "abc" the selection becomes TextRange(3, 3).
            val end = valueState.value.text.length
            valueState.value = valueState.value.copy(
                selection = TextRange(end, end)
            )
        }
    }
}

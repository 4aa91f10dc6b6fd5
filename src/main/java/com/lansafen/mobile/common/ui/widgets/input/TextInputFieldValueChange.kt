/*
 * Handles each edit from a text field: it marks hasChanged, accepts the new value only if its text
 * fits maxLength, reports the resulting text and scrolls the field into view.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class TextInputFieldValueChange(
    val maxLength: Int,
    val onValueChange: (String) -> Unit,
    val scope: CoroutineScope,
    val hasChanged: MutableState<Boolean>,
    val valueState: MutableState<TextFieldValue>,
    val requester: BringIntoViewRequester
): (TextFieldValue) -> Unit {
    override operator fun invoke(newValue: TextFieldValue) {
        hasChanged.value = true
        // Over-long input keeps the previous value, selection included. With maxLength 5, typing
        // onto "abcde" leaves "abcde", and onValueChange still receives it.
        valueState.value = if (newValue.text.length > maxLength) {
            valueState.value
        } else {
            newValue
        }
        onValueChange(valueState.value.text)
        scope.launch { requester.bringIntoView() }
    }
}

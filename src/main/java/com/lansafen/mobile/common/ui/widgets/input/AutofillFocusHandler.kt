/*
 * Handles focus changes for an autofill-capable text field that shares valueState with its caller.
 * On losing focus it reports the current text if it is not blank. On gaining focus it scrolls the
 * field into view and puts the caret at the end. When an Autofill instance is present, focus
 * requests autofill for autofillNode and blur cancels it.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class AutofillFocusHandler(
    val onFocusChanged: (String) -> Unit,
    val scope: CoroutineScope,
    val autofill: Autofill?,
    val valueState: MutableState<TextFieldValue>,
    val requester: BringIntoViewRequester,
    val autofillNode: AutofillNode
): (FocusState) -> Unit {
    override operator fun invoke(it: FocusState) {
        if (!it.isFocused) {
            // Whitespace-only text is treated as empty and is not reported.
            if (valueState.value.text.trim().isNotEmpty()) {
                onFocusChanged.invoke(valueState.value.text)
            }
        }

        if (it.isFocused) {
            scope.launch { requester.bringIntoView() }
            val end = valueState.value.text.length
            valueState.value = valueState.value.copy(
                selection = TextRange(end, end)
            )
        }
        autofill?.run {
            when {
                it.isFocused -> {
                    // Autofill is requested only once the node has a bounding box.
                    if (autofillNode.boundingBox != null) {
                        autofill.requestAutofillForNode(autofillNode)
                    }
                }

                else -> cancelAutofillForNode(autofillNode)
            }
        }
    }

}

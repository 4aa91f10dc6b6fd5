/*
 * Value-change handler that caps text at maxLength. An edit within the cap becomes the new state
 * and its text goes to onValueChange, while a longer edit is dropped and the current state text is
 * sent again. Both paths then launch requester.bringIntoView() in scope.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("unused")
internal class AutoFillValueChangedLambda(
    private val maxLength: Int,
    private val onValueChange: Function1<String, Unit>,
    private val scope: CoroutineScope,
    private val state: MutableState<TextFieldValue>,
    private val requester: BringIntoViewRequester
) : Lambda<Unit>(1), Function1<TextFieldValue, Unit> {
    override fun invoke(p1: TextFieldValue) {
        var value = p1
        if (value.text.length <= maxLength) {
            state.value = value
            onValueChange(state.value.text)
            scope.launch {
                requester.bringIntoView()
            }
        } else {
            // For maxLength 5, typing a sixth character leaves state at the old five-character
            // value, and onValueChange receives that value unchanged.
            value = state.value
            state.value = value
            onValueChange(state.value.text)
            scope.launch {
                requester.bringIntoView()
            }
        }
    }
}

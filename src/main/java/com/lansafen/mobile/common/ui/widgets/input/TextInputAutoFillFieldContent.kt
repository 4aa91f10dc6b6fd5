/*
 * Holds every argument for TextInputAutoFillField as a field and calls TextInputAutoFillField with
 * them when invoked as a composable lambda. Because the class implements @Composable () -> Unit,
 * the prepared call can be passed to any composable slot and run later.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

private class TextInputAutoFillFieldContent(
    val modifier: Modifier,
    val value: String,
    val label: String,
    val placeholder: String,
    val supportingText: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val isError: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val prefix: String,
    val options: List<String>,
    val maxLength: Int?,
    val keyboardActions: KeyboardActions,
    val keyboardOptions: KeyboardOptions,
    val requester: BringIntoViewRequester,
    val scope: CoroutineScope,
    val onValueChange: (String) -> Unit,
    val onAutofill: (String) -> Unit,
    val content: @Composable () -> Unit,
    val borderWidth: Dp,
    val backgroundColor: Color,
    val borderColor: Color,
    val textColor: Color,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so the field order must match the parameter order of
        // TextInputAutoFillField. Several neighbours share a type: the Strings label, placeholder,
        // supportingText and prefix, the Ints minLines and maxLines, and the three Colors. A
        // reorder would still compile but would swap their values.
        TextInputAutoFillField(modifier,
            value,
            label,
            placeholder,
            supportingText,
            enabled,
            readOnly,
            isError,
            minLines,
            maxLines,
            prefix,
            options,
            maxLength,
            keyboardActions,
            keyboardOptions,
            requester,
            scope,
            onValueChange,
            onAutofill,
            content,
            borderWidth,
            backgroundColor,
            borderColor,
            textColor
        )
    }
}

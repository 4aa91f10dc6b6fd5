/*
 * Holds every argument for TextInputField as a field and calls TextInputField with them when
 * invoked as a composable lambda, so the prepared call can be passed to any composable slot.
 * Unlike the autofill variant, it takes a suffix, corner radius, trailing icon and padding, and
 * its focus callback receives the FocusState rather than the text.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

private class TextInputFieldContent(
    val modifier: Modifier,
    val value: String,
    val label: String,
    val placeholder: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val supportingText: String,
    val suffix: String,
    val isError: Boolean,
    val cornerRadius: Dp,
    val trailingIcon: @Composable () -> Unit,
    val contentPadding: PaddingValues,
    val keyboardActions: KeyboardActions,
    val keyboardOptions: KeyboardOptions,
    val requester: BringIntoViewRequester,
    val scope: CoroutineScope,
    val onValueChange: (String) -> Unit,
    val onFocusChanged: (FocusState) -> Unit,
    val content: @Composable () -> Unit,
    val borderWidth: Dp
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so the field order must match TextInputField's
        // parameters. Same-typed neighbours, such as label, placeholder, supportingText and
        // suffix, or enabled, readOnly and isError, would swap silently if reordered.
        TextInputField(modifier,
            value,
            label,
            placeholder,
            enabled,
            readOnly,
            minLines,
            maxLines,
            supportingText,
            suffix,
            isError,
            cornerRadius,
            trailingIcon,
            contentPadding,
            keyboardActions,
            keyboardOptions,
            requester,
            scope,
            onValueChange,
            onFocusChanged,
            content,
            borderWidth
        )
    }
}

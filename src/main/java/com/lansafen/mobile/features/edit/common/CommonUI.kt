@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.lansafen.mobile.features.edit.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.Labeled
import com.lansafen.mobile.common.ui.widgets.dropdown.DropdownSelector
import com.lansafen.mobile.common.ui.widgets.input.TextInputAutoFillField

/**
 * Value and enabled flag come from state; a non-empty errorText shows the field as invalid; items
 * are the autofill types offered for it and default to none. Horizontal and top padding are
 * appended after the caller's modifier.
 */
@Composable
internal fun TextInputField(
    modifier: Modifier = Modifier,
    state: TextInputFieldState,
    label: String,
    placeholder: String? = null,
    errorText: String? = null,
    warningText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    items: List<AutofillType> = emptyList(),
    onInputChanged: (String) -> Unit,
    onInputDone: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = TextInputAutoFillField(
    modifier = modifier
        .padding(horizontal = ABDimens.horizontalPadding)
        .padding(top = ABDimens.fieldSpacing),
    value = state.value,
    label = label,
    supportingText = errorText,
    warningText = warningText,
    enabled = state.isEnabled,
    singleLine = singleLine,
    maxLines = maxLines,
    placeholder = placeholder,
    autofillTypes = items,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    onValueChange = onInputChanged,
    onValueChangeFinished = onInputDone,
)

/**
 * Unlike TextInputField, only top padding is added, so horizontal spacing is left to the caller.
 * The field is disabled while the state is disabled or in progress (a spinner shows), and a
 * mandatory field is marked with a star.
 */
@Composable
internal fun <T> SelectorField(
    modifier: Modifier = Modifier,
    state: SelectorFieldState<T>,
    itemLabel: @Composable (T?) -> String,
    label: String,
    placeholder: String?,
    errorMessage: String? = null,
    onItemSelected: (T) -> Unit,
) {
    // Dropdown entry whose text comes from itemLabel; equality depends on the item only
    data class LabeledWrapper(
        val item: T?,
    ) : Labeled {
        /**
         * itemLabel is composable, so this must be too.
         */
        @Composable
        override fun resolve(): String = itemLabel(item)
    }

    // The selection is wrapped the same way, so data-class equality on item matches it against the
    // wrapped list. A picked null item never reaches onItemSelected.
    DropdownSelector(
        modifier = modifier
            .padding(
                top = ABDimens.fieldSpacing,
            ),
        menuItems = state.options.map { LabeledWrapper(item = it) },
        labeled = LabeledWrapper(
            item = state.value,
        ),
        label = label,
        placeholder = placeholder,
        errorMessage = errorMessage,
        canSelect = state.isEnabled && !state.isInProgress,
        withBlueStar = state.isMandatory,
        isLoading = state.isInProgress,
    ) { wrapper ->
        @Suppress("UNCHECKED_CAST")
        (wrapper as LabeledWrapper).item?.let { item -> onItemSelected(item) }
    }
}

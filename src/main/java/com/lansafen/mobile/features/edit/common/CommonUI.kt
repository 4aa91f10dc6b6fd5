package com.lansafen.mobile.features.edit.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.Labeled
import com.lansafen.mobile.common.ui.widgets.dropdown.DropdownSelector
import com.lansafen.mobile.common.ui.widgets.input.TextInputAutoFillField

/**
 * Value, validity and enabled flag all come from state; items feed autofill suggestions and
 * default to none. Horizontal and top padding are appended after the caller's modifier.
 */
@Composable
internal fun InputField(
    modifier: Modifier = Modifier,
    state: TextInputFieldState,
    label: String,
    placeholder: String?,
    errorText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    items: List<String> = emptyList(),
    onInputChanged: (String) -> Unit,
    onInputDone: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) = TextInputAutoFillField(
    modifier = modifier
        .padding(horizontal = ABDimens.horizontalPadding)
        .padding(top = ABDimens.fieldSpacing),
    value = state.value,
    headingLabel = label,
    isValid = state.isValid(),
    errorText = errorText,
    isEnabled = state.isEnabled(),
    singleLine = singleLine,
    maxLines = maxLines,
    placeholder = placeholder,
    items = items,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    onInputChanged = onInputChanged,
    onInputDone = onInputDone,
)

/**
 * Unlike InputField, only top padding is added, so horizontal spacing is left to the caller.
 */
@Composable
internal fun SelectorField(
    modifier: Modifier = Modifier,
    state: SelectorFieldState,
    itemLabel: @Composable (Any?) -> String,
    label: String,
    placeholder: String?,
    onItemSelected: (Any?) -> Unit,
) {
    // Dropdown entry whose text comes from itemLabel; equality depends on the item only
    data class LabeledWrapper(
        val item: Any?,
    ) : Labeled {
        override val label: String
            /**
             * itemLabel is composable, so this getter must be too.
             */
            @Composable
            get() = itemLabel(item)
    }

    // The selection is wrapped the same way, so data-class equality on item matches it against the
    // wrapped list. A picked null item never reaches onItemSelected.
    DropdownSelector(
        modifier = modifier
            .padding(
                top = ABDimens.fieldSpacing,
            ),
        items = state.items.map { LabeledWrapper(item = it) },
        selectedItem = LabeledWrapper(
            item = state.value,
        ),
        dropdownLabel = label,
        dropdownPlaceholder = placeholder,
        isEnabled = state.isEnabled(),
        isMandatory = state.isMandatory(),
        isValid = state.isValid(),
    ) { wrapper -> wrapper.item?.let { item -> onItemSelected(item) } }
}

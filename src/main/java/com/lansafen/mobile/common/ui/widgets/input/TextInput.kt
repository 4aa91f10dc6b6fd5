package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.textUnitResource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.fontFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Default top and bottom content padding for OutlinedTextField.
 */
private val TextFieldVerticalPadding = 8.dp

/**
 * - [value] : The input [TextFieldValue] to be shown and edited.
 * - [onValueChange] : Called when the input service updates the values in [TextFieldValue].
 * - [modifier] : Optional [Modifier] for this text field.
 * - [enabled] : Controls the enabled state of this text field.
 *              When `false`, this component will not respond to user input, and it will appear visually disabled and disabled to accessibility services.
 * - [readOnly] : Controls the editable state of this text field.
 *              When `true`, the text field can not be modified, however, a user can focus it and copy text from it.
 * - [textStyle] : The style to be applied to the input text. Defaults to [LocalTextStyle].
 * - [label] : The label to be displayed inside the text field container.
 * - [placeholder] : The placeholder to be displayed when the text field is in focus and the input text is empty.
 * - [leadingIcon] : Optional leading icon to be displayed at the beginning of the text field container.
 * - [trailingIcon] : Optional trailing icon to be displayed at the end of the text field container.
 * - [isError] : Indicates if the text field's current value is in error. If set to true, the label, bottom indicator and
 *              trailing icon by default will be displayed in error color.
 * - [visualTransformation] : Transforms the visual representation of the input [value]
 *              For example, you can use PasswordVisualTransformation to create a password text field.
 *              By default, no visual transformation is applied.
 * - [keyboardOptions] : Software keyboard options that contains configuration such as KeyboardType and ImeAction.
 * - [keyboardActions] : When the input service emits an IME action, the corresponding callback is called.
 *              Note that this IME action may be different from what you specified in KeyboardOptions.imeAction.
 * - [singleLine] : When set to true, this text field becomes a single horizontally scrolling text field instead of wrapping onto multiple lines,
 *              regardless of the value set in minLines and minLines will be ignored.
 * - [maxLines] : The maximum number of lines for the text to span, wrapping if necessary.
 *              If the text exceeds the given number of lines, it will be truncated according to maxLines and softWrap.
 *              If it is not positive number, it will throw an exception.
 * - [minLines] : The minimum height in terms of minimum number of visible lines.
 *              It is required that 1 <= minLines <= maxLines. An IllegalArgumentException will be thrown if it is not
 * - [interactionSource] (optional): The [Indication] interactionSource represents the stream of [Interaction]s for this TextField.
 *              You can create and pass in your own [remember]ed instance to observe [Interaction]s and customize the appearance / behavior of this TextField in different states.
 * - [shape] (optional) : Defines the outlined text fields [Shape].
 * - [colors] : The [TextFieldColors] used for this text field. Defaults to [TextFieldDefaults.outlinedTextFieldColors].
 * - [contentPadding] : The padding between the border and the content of the text field.
 * - [focusedBorderThickness] : The border thickness while the text field is focused.
 * - [unfocusedBorderThickness] : The border thickness while the text field is not focused.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OutlinedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding(
        top = TextFieldVerticalPadding,
        bottom = TextFieldVerticalPadding
    ),
    focusedBorderThickness: Dp = 2.dp,
    unfocusedBorderThickness: Dp = 1.dp
) {
    // If color is not provided via the text style, use content color as a default
    val textColor = textStyle.color.takeOrElse {
        colors.textColor(enabled).value
    }

    // Merge semantics when a label is shown so the label and the input are read together
    val semanticsModifier = if (label != null) {
        modifier.semantics(mergeDescendants = true) {}
    } else {
        modifier
    }

    // Hoisted component
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = semanticsModifier
            .background(colors.backgroundColor(enabled).value, shape)
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight
            ),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = @Composable { innerTextField ->
            // places leading icon, text field with label and placeholder, trailing icon
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value.text,
                visualTransformation = visualTransformation,
                innerTextField = innerTextField,
                placeholder = placeholder,
                label = label,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                singleLine = singleLine,
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                colors = colors,
                contentPadding = contentPadding,
                border = {
                    TextFieldDefaults.BorderBox(
                        enabled,
                        isError,
                        interactionSource,
                        colors,
                        shape,
                        focusedBorderThickness,
                        unfocusedBorderThickness
                    )
                }
            )
        }
    )
}

/**
 * Single-line-by-default input that also takes part in Compose autofill for the given
 * autofillTypes. onValueChange reports each accepted edit; onValueChangeFinished reports the text
 * on focus loss and after an autofill.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun TextInputAutoFillField(
    modifier: Modifier,
    label: String = "",
    value: String = "",
    supportingText: String? = null,
    warningText: String? = null,
    isRequired: Boolean = true,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    placeholder: String? = null,
    autofillTypes: List<AutofillType> = listOf(),
    trailingIconRes: Int? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    requester: BringIntoViewRequester = BringIntoViewRequester(),
    scope: CoroutineScope = rememberCoroutineScope(),
    onValueChange: (String) -> Unit = {},
    onValueChangeFinished: (String) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    focusedBorderThickness: Dp = 2.dp,
    focusedBorderColor: Color = ColorPalette.secondaryText,
    unfocusedBorderColor: Color = ColorPalette.border,
    warningColor: Color = ColorPalette.warning
) {
    // Only the first requester is kept; a different requester passed on a later recomposition is
    // ignored.
    val bringIntoViewRequester = remember { requester }

    // Local edit state is rebuilt whenever the caller passes a different value, with the cursor at
    // the end. For example, "abc" gives selection 3..3. Edits that the caller never echoes back
    // survive only until value changes.
    val tfState = remember(value) { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }

    // Password mode comes only from the keyboard type. It replaces any trailingIconRes with the
    // visibility toggle and masks the text.
    val isPassword = keyboardOptions.keyboardType == KeyboardType.Password
    val hasTrailingIcon = trailingIconRes != null

    // Starts masked and survives recompositions, including changes to value.
    val passwordVisible = remember { mutableStateOf(false) }

    // Any non-empty supportingText is treated as an error message and puts the field in error
    // colors.
    val isErrorState = !supportingText.isNullOrEmpty()
    // An error takes precedence: the warning border and text appear only while supportingText is
    // null or empty.
    val showWarning = !warningText.isNullOrEmpty() && !isErrorState

    // Drawable of the password visibility toggle
    val visibilityIcon = if (passwordVisible.value) R.drawable.ic_visibility else R.drawable.ic_visibility_off

    val autofill = LocalAutofill.current
    // Autofilled text longer than maxLength is dropped whole, not truncated. Both callbacks fire
    // here because a fill does not pass through the focus-loss path that normally reports the
    // finished value.
    val onFill = remember(maxLength, tfState, onValueChange, onValueChangeFinished) {
        { filled: String ->
            if (filled.length <= maxLength) {
                tfState.value = TextFieldValue(filled, TextRange(filled.length))
                onValueChange(filled)
                onValueChangeFinished(filled)
            }
        }
    }
    // A new node, with a new id, is created only when autofillTypes change; a fill reaches the
    // latest onFill.
    val currentOnFill by rememberUpdatedState(onFill)
    val node = remember(autofillTypes) {
        AutofillNode(
            autofillTypes = autofillTypes,
            onFill = { currentOnFill(it) }
        )
    }
    // Registers the node in the autofill tree under its id so fills for this field reach onFill,
    // and removes it when the node is replaced or the field leaves the composition.
    val autofillTree = LocalAutofillTree.current
    DisposableEffect(autofillTree, node) {
        autofillTree.children += Pair(node.id, node)
        onDispose { autofillTree.children.remove(node.id) }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Focus gains scroll the field into view and ask for autofill; focus loss cancels autofill
        // and reports the final text.
        val textFieldModifier = Modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .fillMaxWidth()
            .onGloballyPositioned {
                // Keeps the node's window bounds current; the autofill request made on focus uses
                // this box.
                node.boundingBox = it.boundsInWindow()
            }
            .onFocusChanged {
                if (it.isFocused) {
                    // The autofill service may be absent, in which case LocalAutofill is null and
                    // these requests are skipped.
                    autofill?.requestAutofillForNode(node)
                    scope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                } else {
                    autofill?.cancelAutofillForNode(node)
                    // onFocusChanged also reports the initial unfocused state, so this can run
                    // once before any edit.
                    onValueChangeFinished(tfState.value.text)
                }
            }
        // Multi-line fields also take the parent's full height; single-line fields keep their
        // intrinsic height.
        OutlinedTextField(
            value = tfState.value,
            onValueChange = {
                if (it.text.length <= maxLength) {
                    // Edits that would exceed maxLength are rejected entirely and the field keeps
                    // its previous text. With maxLength 5, pasting into "abcd" to make 6
                    // characters leaves "abcd".
                    tfState.value = it
                    onValueChange(it.text)
                }
                scope.launch {
                    // Runs on every change, including rejected ones, so the field is scrolled back
                    // into view while typing.
                    bringIntoViewRequester.bringIntoView()
                }
            },
            modifier = if (!singleLine) textFieldModifier.fillMaxHeight() else textFieldModifier,
            enabled = enabled,
            label = if (label.isNotEmpty()) {
                { Text(text = if (isRequired) "$label *" else label) }
            } else { null },
            placeholder = {
                placeholder?.let { Text(text = it) }
            },
            leadingIcon = leadingIcon,
            trailingIcon = {
                if (isPassword) {
                    // Toggles only the masking; the text and the keyboard type stay unchanged.
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        Icon(
                            painter = painterResource(id = visibilityIcon),
                            contentDescription = null
                        )
                    }
                } else if (hasTrailingIcon && trailingIconRes != null) {
                    Icon(
                        painter = painterResource(id = trailingIconRes),
                        contentDescription = null,
                        tint = if (isErrorState) ColorPalette.error else LocalContentColor.current
                    )
                }
            },
            isError = isErrorState,
            visualTransformation = if (isPassword) {
                // Text is masked unless the user has toggled visibility on.
                if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            singleLine = singleLine,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            shape = RoundedCornerShape(ABDimens.cornerRadius),
            textStyle = TextStyle(
                fontSize = textUnitResource(R.integer.text_size_subtitle1),
                fontFamily = fontFamily
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                cursorColor = ColorPalette.primaryText,
                focusedBorderColor = if (showWarning) warningColor else focusedBorderColor,
                unfocusedBorderColor = if (showWarning) warningColor else unfocusedBorderColor,
                errorBorderColor = ColorPalette.error,
                errorLabelColor = ColorPalette.error
            ),
            focusedBorderThickness = focusedBorderThickness
        )

        // showWarning already implies a non-empty warningText; the null check is only for the
        // smart cast.
        if (showWarning && warningText != null)
            TextBody(
                modifier = Modifier.padding(
                    start = ABDimens.textPaddingStart
                ),
                text = warningText,
                color = warningColor
            )

        // supportingText is non-null here because isErrorState requires it to be non-empty.
        if (isErrorState)
            TextBody(
                modifier = Modifier.padding(
                    start = ABDimens.textPaddingStart
                ),
                text = supportingText!!,
                color = ColorPalette.error
            )
    }

}

/**
 * Input with a fixed height and the app's text colors. Unlike TextInputAutoFillField, it lets
 * typing temporarily hide an error until the next focus loss.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun TextInputField(
    modifier: Modifier,
    value: String = "",
    supportingText: String? = null,
    warningText: String? = null,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    placeholder: String? = null,
    label: String = "",
    isRequired: Boolean = false,
    height: Dp = ABDimens.inputHeight,
    trailingIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding(),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    requester: BringIntoViewRequester = BringIntoViewRequester(),
    scope: CoroutineScope = rememberCoroutineScope(),
    onValueChange: (String) -> Unit = {},
    onValueChangeFinished: (String) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    focusedBorderThickness: Dp = 2.dp
) {
    // Only the first requester is kept; a different requester passed on a later recomposition is
    // ignored.
    val bringIntoViewRequester = remember { requester }

    // Local edit state is rebuilt whenever the caller passes a different value, with the cursor
    // placed at the end.
    val textFieldValue = remember(value) { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }

    // noError also seeds the dismissed flag, so a field that starts with an error shows it
    // immediately and a field without one has nothing to hide.
    val noError = supportingText.isNullOrEmpty()
    val isErrorState = !noError

    // Whether the current error is hidden; starts over whenever the error changes
    val errorDismissed = remember(supportingText, isErrorState) { mutableStateOf(noError) }

    // A warning is shown only when there is no error, even if that error is currently dismissed.
    val showWarning = !warningText.isNullOrEmpty() && !isErrorState
    // Warning and error texts stack below the field in this column.
    Column(modifier = modifier) {
        // The fixed height applies even when singleLine is false, so extra lines scroll inside
        // this height.
        OutlinedTextField(
            value = textFieldValue.value,
            onValueChange = {
                if (it.text.length <= maxLength) {
                    // Typing hides the current error until the field loses focus again.
                    errorDismissed.value = true
                    textFieldValue.value = it
                    // The caller sees only edits within maxLength; rejected input produces no
                    // callback.
                    onValueChange(it.text)
                }
                scope.launch {
                    // Runs on every change, including rejected ones, so the field is scrolled back
                    // into view while typing.
                    bringIntoViewRequester.bringIntoView()
                }
            },
            modifier = Modifier
                .bringIntoViewRequester(bringIntoViewRequester)
                .fillMaxWidth()
                .height(height)
                .onFocusChanged {
                    // Focus gains scroll the field into view; focus loss re-arms the error and
                    // reports the current text.
                    if (it.isFocused) {
                        scope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    } else {
                        // Losing focus re-shows the error if supportingText is still non-empty. A
                        // new supportingText also resets the flag through the remember keys.
                        errorDismissed.value = false
                        // Reports the locally held text, which may differ from value if the caller
                        // did not echo edits back.
                        onValueChangeFinished(textFieldValue.value.text)
                    }
                },
            enabled = enabled,
            label = if (label.isNotEmpty()) {
                { Text(text = if (isRequired) "$label *" else label) }
            } else { null },
            placeholder = {
                placeholder?.let { Text(text = it) }
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isErrorState && !errorDismissed.value,
            singleLine = singleLine,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            shape = RoundedCornerShape(ABDimens.cornerRadius),
            textStyle = TextStyle(
                fontSize = textUnitResource(R.integer.text_size_subtitle1),
                fontFamily = fontFamily
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                cursorColor = ColorPalette.primaryText,
                focusedBorderColor = if (showWarning) ColorPalette.warning else ColorPalette.secondaryText,
                unfocusedBorderColor = if (showWarning) ColorPalette.warning else ColorPalette.border,
                errorBorderColor = ColorPalette.error,
                focusedLabelColor = ColorPalette.primaryText,
                unfocusedLabelColor = ColorPalette.secondaryText,
                disabledLabelColor = ColorPalette.border,
                errorLabelColor = ColorPalette.error,
                placeholderColor = ColorPalette.secondaryText,
                disabledPlaceholderColor = ColorPalette.border
            ),
            contentPadding = contentPadding,
            focusedBorderThickness = focusedBorderThickness
        )
        // The warning is independent of errorDismissed; while an error exists, the warning stays
        // hidden even if that error is dismissed.
        if (showWarning && warningText != null)
            TextBody(
                modifier = Modifier.padding(
                    start = ABDimens.textPaddingStart
                ),
                text = warningText,
                color = ColorPalette.warning
            )
        // The error text shares the dismissed flag with the field's error colors, so both hide and
        // reappear together.
        if (isErrorState && !errorDismissed.value)
            TextBody(
                modifier = Modifier.padding(
                    start = ABDimens.textPaddingStart
                ),
                text = supportingText!!,
                color = ColorPalette.error
            )
    }
}

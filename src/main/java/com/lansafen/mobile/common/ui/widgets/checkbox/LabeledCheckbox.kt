/*
 * Builds three checkbox-with-label rows that share the colours from checkboxColors.
 * LabeledCheckbox puts a Material checkbox beside spanned text whose link spans report to a
 * SpanClickListener. MandatoryLabeledCheckbox only adds a star to the label and delegates
 * everything else to LabeledCheckbox. LabeledCheckboxClickable makes the whole row one toggle, and
 * its inner checkbox only shows the state. The caller owns the checked state in every case: these
 * widgets report the requested value through onCheckedChange and show whatever value is passed
 * back in.
 */
package com.lansafen.mobile.common.ui.widgets.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener
import com.lansafen.mobile.common.ui.annotated_string.TextSpan
import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextSpanned
import com.lansafen.mobile.common.ui.widgets.Labeled

/** The app's checkbox colours: accent when checked, grey border when not, faded when disabled. */
internal fun checkboxColors(): CheckboxColors = CustomCheckboxColors(
    checkmarkColor = ColorPalette.onPrimary,
    checkmarkOffColor = ColorPalette.onPrimary.copy(alpha = 0f),
    enabledBoxColor = ColorPalette.accent,
    enabledOffBoxColor = ColorPalette.background.copy(alpha = 0f),
    disabledBoxColor = ColorPalette.disabledControl,
    disabledOffBoxColor = ColorPalette.background.copy(alpha = 0f),
    disabledIndeterminateBoxColor = ColorPalette.disabledControl,
    enabledBorderColor = ColorPalette.accent,
    enabledOffBorderColor = ColorPalette.border,
    disabledBorderColor = ColorPalette.disabledControl,
    disabledIndeterminateBorderColor = ColorPalette.disabledControl,
)

/**
 * A checkbox with a label whose spans go to [listenerClicks]; a tap on the label outside the spans
 * calls listenerClicks.onClick(). Ticking the box hides the keyboard and clears the focus first.
 * A null [checkboxChecked] shows the box unticked.
 */
@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    label: Labeled,
    linkSpans: List<TextSpan> = emptyList(),
    checkboxChecked: Boolean?,
    enabled: Boolean = true,
    softwareKeyboardController: SoftwareKeyboardController? = null,
    focusManager: FocusManager? = null,
    listenerClicks: SpanClickListener,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The checkbox and its label sit side by side, spacingS apart and centred vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ABDimens.spacingS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Comparing with true maps both null and false to unticked. In the callback, the keyboard
        // is hidden and the focus cleared before onCheckedChange runs, so the caller's state
        // update happens after any text field has already lost focus.
        Checkbox(
            checked = checkboxChecked == true,
            onCheckedChange = {
                softwareKeyboardController?.hide()
                focusManager?.clearFocus()
                onCheckedChange(it)
            },
            enabled = enabled,
            colors = checkboxColors(),
        )
        // The label is resolved on each composition and merged with linkSpans into one annotated
        // string. Only the text colour follows enabled: primary text when enabled, disabled text
        // otherwise.
        TextSpanned(
            text = annotatedString(label.resolve(), *linkSpans.toTypedArray()),
            color = if (enabled) ColorPalette.textPrimary else ColorPalette.textDisabled,
            listener = listenerClicks,
        )
    }
}

/** A LabeledCheckbox that must be ticked: its label ends with a star. */
@Composable
fun MandatoryLabeledCheckbox(
    modifier: Modifier = Modifier,
    label: Labeled,
    linkSpans: List<TextSpan> = emptyList(),
    checkboxChecked: Boolean?,
    enabled: Boolean = true,
    softwareKeyboardController: SoftwareKeyboardController? = null,
    focusManager: FocusManager? = null,
    listenerClicks: SpanClickListener,
    onCheckedChange: (Boolean) -> Unit,
) {
    val labelText = label.resolve()
    LabeledCheckbox(
        modifier = modifier,
        label = object : Labeled {
            // This override has to stay @Composable to match the Labeled interface.
            @Composable
            override fun resolve() = "$labelText*"
        },
        linkSpans = linkSpans,
        checkboxChecked = checkboxChecked,
        enabled = enabled,
        softwareKeyboardController = softwareKeyboardController,
        focusManager = focusManager,
        listenerClicks = listenerClicks,
        onCheckedChange = onCheckedChange,
    )
}

/** A checkbox whose whole row, label included, toggles it. */
@Composable
fun LabeledCheckboxClickable(
    modifier: Modifier = Modifier,
    label: Labeled,
    isChecked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // toggleable turns the whole row into one click target with the checkbox role. A tap anywhere
    // calls onCheckedChange with the opposite of isChecked, so false becomes true.
    Row(
        modifier = modifier.toggleable(
            value = isChecked,
            enabled = enabled,
            role = Role.Checkbox,
            onValueChange = onCheckedChange,
        ),
        horizontalArrangement = Arrangement.spacedBy(ABDimens.spacingS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onCheckedChange leaves the checkbox without its own click handling. Only the
        // row's toggleable reacts, so each tap toggles once.
        Checkbox(checked = isChecked, onCheckedChange = null, enabled = enabled, colors = checkboxColors())
        // The label here is plain body text with no link spans, and the end padding keeps it off
        // the row's right edge.
        TextBody1(modifier = Modifier.padding(end = ABDimens.spacingS), text = label.resolve())
    }
}

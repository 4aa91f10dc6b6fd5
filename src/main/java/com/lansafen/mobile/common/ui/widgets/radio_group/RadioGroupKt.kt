/*
 * Renders a list of Labeled items as a single-choice radio group, stacked vertically by
 * RadioGroupColumn or laid out horizontally by RadioGroupRow. Each composable keeps its own
 * selection state, seeded from selectedButton. A tap on either the radio or its surrounding row
 * writes that state and then reports the item through onButtonSelected. Each item's resolve()
 * result serves both as the visible label and as the radio's test tag.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.lansafen.mobile.common.ui.widgets.radio_group

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.widgets.Labeled

/**
 * With the default null selectedButton, no radio starts selected. A button shows as selected when
 * it is equal (==) to the stored state value.
 */
@Composable
fun <T : Labeled> RadioGroupColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(ABDimens.spaceSmall),
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = ColorPalette.radioSelected,
        unselectedColor = ColorPalette.radioUnselected,
        disabledColor = ColorPalette.radioDisabled
    ),
    buttons: List<T>,
    selectedButton: T? = null,
    onButtonSelected: (T) -> Unit
) {
    // Keying on selectedButton makes the stored state reset whenever the caller passes a different
    // value. Between such changes, local taps keep their selection even if the caller never feeds
    // it back.
    val state = remember(selectedButton) {
        mutableStateOf(selectedButton)
    }

    // The local state is written before the caller is told, so the tapped radio is selected on the
    // next recomposition regardless of what the callback does.
    val onRadioButtonSelected: (T) -> Unit = remember(state, onButtonSelected) {
        { button: T ->
            state.value = button
            onButtonSelected(button)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        buttons.forEach { button ->
            val interactionSource = remember { MutableInteractionSource() }
            // The row has no indication of its own but shares its interactionSource with the
            // RadioButton, so presses anywhere on the row drive the radio's ripple instead of
            // highlighting the whole row.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = { onRadioButtonSelected(button) }
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = button == state.value,
                    onClick = { onRadioButtonSelected(button) },
                    modifier = Modifier
                        .size(ABDimens.radioSize)
                        .testTag(button.resolve()),
                    enabled = enabled,
                    interactionSource = interactionSource,
                    colors = colors
                )

                // weight(1f) gives the label the width left after the radio, and a label too long
                // for one line is cut with an ellipsis.
                TextBody1(
                    modifier = Modifier
                        .weight(1f)
                        .sizeIn(minWidth = ABDimens.labelMinWidth)
                        .padding(start = ABDimens.spaceSmall),
                    text = button.resolve(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * The default selectedButton is buttons.first(), which throws on an empty list. An empty buttons
 * list is only usable if selectedButton is passed explicitly, for example as null.
 */
@Composable
fun <T : Labeled> RadioGroupRow(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = ColorPalette.radioSelected,
        unselectedColor = ColorPalette.radioUnselected,
        disabledColor = ColorPalette.radioDisabled
    ),
    buttons: List<T>,
    selectedButton: T? = buttons.first(),
    onButtonSelected: (T) -> Unit
) {
    val state = remember(selectedButton) {
        mutableStateOf(selectedButton)
    }

    val onRadioButtonSelected: (T) -> Unit = remember(state, onButtonSelected) {
        { button: T ->
            state.value = button
            onButtonSelected(button)
        }
    }

    // SpaceEvenly spreads the items across the row's width, and rowGap adds extra space after each
    // item.
    Row(
        modifier = modifier.padding(ABDimens.rowPadding),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        buttons.forEach { button ->
            Row(
                modifier = Modifier
                    .padding(end = ABDimens.rowGap)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = false),
                        enabled = enabled,
                        onClick = {
                            onRadioButtonSelected(button)
                        }
                    ),
                verticalAlignment = Alignment.Top
            ) {
                RadioButton(
                    selected = button == state.value,
                    onClick = { onRadioButtonSelected(button) },
                    modifier = Modifier
                        .size(ABDimens.radioSize)
                        .testTag(button.resolve()),
                    enabled = enabled,
                    colors = colors
                )

                // The label takes its natural width with no line limit or ellipsis, so long text
                // wraps instead of being cut.
                TextBody1(
                    modifier = Modifier
                        .wrapContentWidth()
                        .sizeIn(minWidth = ABDimens.labelMinWidth)
                        .padding(start = ABDimens.spaceSmall),
                    text = button.resolve()
                )
            }
        }
    }
}

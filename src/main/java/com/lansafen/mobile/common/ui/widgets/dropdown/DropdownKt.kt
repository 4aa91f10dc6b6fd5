/*
 * Renders a read-only outlined text field that works as a dropdown selector. Gaining focus opens a
 * menu of labeled items sized to the field's measured width. Picking an item reports it to the
 * caller at once, then closes the menu and clears focus. The shown text comes from local state
 * seeded from the labeled parameter, so a pick shows right away and is replaced whenever the
 * caller passes a different labeled. The trailing icon is an error icon, a spinner while loading,
 * or an arrow that turns with the menu, and an error caption can appear under the field.
 */
package com.lansafen.mobile.common.ui.widgets.dropdown

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.textUnitResource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody1
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.fontFamily
import com.lansafen.mobile.common.ui.widgets.Labeled
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Items are shown in list order, and onItemSelected fires on the click itself, before the menu
 * closes.
 */
@Composable
fun DropdownSelector(
    modifier: Modifier = Modifier,
    menuItems: List<Labeled>,
    labeled: Labeled?,
    label: String,
    placeholder: String? = null,
    errorMessage: String? = null,
    canSelect: Boolean = true,
    withBlueStar: Boolean = false,
    isLoading: Boolean = false,
    focusManager: FocusManager = LocalFocusManager.current,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        cursorColor = ColorPalette.cursor,
        focusedBorderColor = ColorPalette.accent,
        unfocusedBorderColor = ColorPalette.border,
        errorBorderColor = ColorPalette.error,
        errorLabelColor = ColorPalette.error
    ),
    onItemSelected: (Labeled) -> Unit,
) {
    // Menu visibility: only a focus gain sets it to true, and either a dismissal or the delayed
    // step after a pick sets it back to false.
    val isExpanded = remember { mutableStateOf(false) }

    // Keyed on labeled, so a new value from the caller throws away any locally picked item and
    // shows the caller's value instead.
    val labeledText = remember(labeled) { mutableStateOf(labeled) }

    // An empty string counts as no error, the same as null.
    val hasError = !errorMessage.isNullOrEmpty()
    // Starts true when there is no error, so the caption under the field is never shown in that
    // case.
    val isActive = remember(errorMessage, hasError) { mutableStateOf(errorMessage.isNullOrEmpty()) }

    // Turns the arrow from 0 degrees when closed to 180 degrees when open, animating between the
    // two.
    val rotateAnim by animateFloatAsState(
        targetValue = if (isExpanded.value) 180f else 0f,
        label = "rotationAnimation",
    )

    // Field size in pixels, written after each layout. It is Size.Zero until the first layout
    // pass, so a menu opened before then has zero width.
    val mutableSize = remember { mutableStateOf(Size.Zero) }
    // Coroutines from this scope are cancelled when the selector leaves composition, including a
    // pending delayed close.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .onGloballyPositioned { cor ->
                    mutableSize.value = cor.size.toSize()
                }
                .onFocusChanged { state ->
                    if (state.isFocused) {
                        // While loading, focus does not open the menu, so no item can be picked
                        // while the spinner shows.
                        if (!isLoading) {
                            isExpanded.value = true
                        }
                    }
                },
            enabled = canSelect,
            readOnly = true,
            value = labeledText.value?.resolve() ?: "",
            onValueChange = {
                isActive.value = true
            },
            maxLines = 1,
            textStyle = TextStyle(
                fontSize = textUnitResource(R.integer.text_size_subtitle1),
                fontFamily = fontFamily
            ),
            label = {
                TextBody1(
                    text = if (withBlueStar) "$label*" else label,
                    color = colors.textColor(canSelect).value
                )
            },
            placeholder = {
                placeholder?.let {
                    TextBody1(
                        text = it,
                        color = ColorPalette.accent
                    )
                }
            },
            trailingIcon = {
                if (hasError) {
                    // Error comes before loading: with both set, the error icon shows and the
                    // spinner does not.
                    ResourceIcon(
                        R.drawable.ic_chevron_right,
                        tint = ColorPalette.error
                    )
                } else if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(ABDimens.loaderSize),
                        color = Color.Gray,
                        strokeWidth = 2.dp
                    )
                } else {
                    // When canSelect is false, the tint falls back to the disabled text color,
                    // matching the label.
                    ResourceIcon(
                        // framework drawable id
                        17301506,
                        modifier = Modifier.rotate(rotateAnim),
                        tint = if (canSelect) ColorPalette.iconTint else colors.textColor(false).value
                    )
                }
            },
            isError = hasError,
            shape = RoundedCornerShape(ABDimens.cornerRadius),
            colors = colors
        )

        // hasError ensures errorMessage is not null here, so the !! below holds.
        if (hasError && isActive.value.not()) {
            // Shows only while isActive is false, which is the starting state whenever an error
            // message is set.
            TextCaption(
                modifier = Modifier.padding(ABDimens.paddingSmall),
                text = errorMessage!!,
                color = ColorPalette.error
            )
        }

        // The width turns the measured pixel width into dp, so 1080 px at density 3.0 gives 360 dp
        // and the menu lines up with the field. Height is capped at 200 dp. Dismissing clears
        // focus, like a pick does.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = {
                isExpanded.value = false
                focusManager.clearFocus(force = false)
            },
            modifier = Modifier
                .width(with(LocalDensity.current) { mutableSize.value.width.toDp() })
                .heightIn(max = 200.dp)
        ) {
            menuItems.forEach {
                // The item equal by == to the shown value gets the border color as its highlight,
                // and every other item is light gray. When nothing is shown, no item is
                // highlighted.
                val backColor = if (it == labeledText.value) ColorPalette.border
                else Color.LightGray

                DropdownMenuItem(
                    onClick = {
                        onItemSelected.invoke(it)
                        coroutineScope.launch {
                            // The menu stays open for 150 ms after the click, although the caller
                            // has already been notified.
                            delay(150)
                            isExpanded.value = false
                            // Setting the local value here keeps the pick on screen even if the
                            // caller never passes it back as labeled.
                            labeledText.value = it
                            // Clearing focus makes the next tap a new focus gain, which is the
                            // only thing that reopens the menu.
                            focusManager.clearFocus(force = false)
                        }
                    },
                    modifier = Modifier
                        .background(backColor, shape = RectangleShape)
                ) {
                    TextBody1(
                        text = it.resolve()
                    )
                }
            }
        }
    }
}

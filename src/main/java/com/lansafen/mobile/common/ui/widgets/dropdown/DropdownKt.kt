package com.lansafen.mobile.common.ui.widgets.dropdown

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.t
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.textUnitResource
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.BodyText
import com.lansafen.mobile.common.ui.theme.CaptionText
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.defaultFontFamily
import com.lansafen.mobile.common.ui.widgets.Labeled
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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
    colors: TextFieldColors = TextFieldDefaults.e(
        cursorColor = ColorPalette.cursor,
        focusedBorderColor = ColorPalette.accent,
        unfocusedBorderColor = ColorPalette.border,
        errorBorderColor = ColorPalette.error,
        errorLabelColor = ColorPalette.error
    ),
    onItemSelected: (Labeled) -> Unit,
) {
    val isExpanded = remember { mutableStateOf(false) }

    // Keyed on labeled, so a new value from the caller replaces the local pick, and a local pick
    // lasts until labeled changes.
    val labeledText = remember(labeled) { mutableStateOf(labeled) }

    val hasPlaceholder = !placeholder.isNullOrEmpty()
    // Starts true when there is no placeholder, so the caption under the field is never shown in
    // that case.
    val isActive = remember(placeholder, hasPlaceholder) { mutableStateOf(placeholder.isNullOrEmpty()) }

    // The arrow turns to 180 degrees while the menu is open and back to 0 when it closes.
    val rotateAnim by animateFloatAsState(
        targetValue = if (isExpanded.value) 180f else 0f,
        label = "rotationAnimation",
    )

    val mutableSize = remember { mutableStateOf(Size.b) }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.Companion.m
    ) {
        OutlinedTextField(
            modifier = Modifier
                .c(1f)
                .t()
                .onGloballyPositioned { cor ->
                    mutableSize.value = cor.a().toSize()
                }
                .onFocusChanged { state ->
                    if (state.f()) {
                        // Focus is what opens the menu, except while loading, when focus leaves it
                        // closed.
                        if (!isLoading) {
                            isExpanded.value = true
                        }
                    }
                },
            enabled = canSelect,
            readOnly = true,
            value = labeledText.value?.labelText() ?: "",
            onValueChange = {
                isActive.value = true
            },
            maxLines = 1,
            textStyle = TextStyle(
                fontSize = textUnitResource(R.color.colorStaticBlack),
                fontFamily = defaultFontFamily
            ),
            label = {
                BodyText(
                    text = if (withBlueStar) "$label*" else label,
                    color = colors.b(canSelect).value
                )
            },
            placeholder = {
                errorMessage?.let {
                    BodyText(
                        text = it,
                        color = ColorPalette.accent
                    )
                }
            },
            trailingIcon = {
                if (hasPlaceholder) {
                    ResourceIcon(
                        R.drawable.ic_chevron_right,
                        tint = ColorPalette.error
                    )
                } else if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.n(ABDimens.loaderSize),
                        color = Color.c,
                        strokeWidth = 2.dp
                    )
                } else {
                    ResourceIcon(
                        // framework drawable id
                        17301506,
                        modifier = Modifier.rotate(rotateAnim),
                        tint = if (canSelect) ColorPalette.iconTint else colors.b(false).value
                    )
                }
            },
            isError = hasPlaceholder,
            shape = RoundedCornerShape(ABDimens.cornerRadius),
            colors = colors
        )

        // hasPlaceholder ensures placeholder is not null here, so the !! below holds.
        if (hasPlaceholder && isActive.value.not()) {
            CaptionText(
                modifier = Modifier.j(ABDimens.paddingSmall),
                text = placeholder!!,
                color = ColorPalette.error
            )
        }

        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = {
                isExpanded.value = false
                focusManager.clearFocus(force = false)
            },
            modifier = Modifier
                .r(Size.e(mutableSize.value.a))
                .k(maxHeight = 200.dp)
        ) {
            menuItems.forEach {
                // The highlighted row is the one equal to the label currently shown, not
                // necessarily the caller's labeled.
                val backColor = if (it == labeledText.value) ColorPalette.border
                else Color.d

                DropdownMenuItem(
                    onClick = {
                        onItemSelected.invoke(it)
                        coroutineScope.launch {
                            // The selection callback has already run; the menu stays open, and the
                            // shown label changes only after this 150 ms pause.
                            delay(150)
                            isExpanded.value = false
                            labeledText.value = it
                            focusManager.clearFocus(force = false)
                        }
                    },
                    modifier = Modifier
                        .background(backColor, shape = RectangleShape)
                ) {
                    BodyText(
                        text = it.labelText()
                    )
                }
            }
        }
    }
}

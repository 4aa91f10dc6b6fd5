/*
 * Restart body for OutlinedTextField that holds every argument of one call. When invoked, it calls
 * OutlinedTextField again with those same values and the composer p1, and it ignores p2.
 */
package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * The constructor parameters follow OutlinedTextField's parameter order one for one, so adding or
 * reordering a parameter there needs the matching change in this constructor and in invoke. The
 * last four ints are not widget settings but the masks handed on at the end of the call.
 */
@Suppress("unused")
internal class OutlinedTextFieldContentLambda(
    private val value: TextFieldValue,
    private val onValueChange: Function1<TextFieldValue, Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val label: Function2<Composer?, Int, Unit>?,
    private val placeholder: Function2<Composer?, Int, Unit>?,
    private val leadingIcon: Function2<Composer?, Int, Unit>?,
    private val trailingIcon: Function2<Composer?, Int, Unit>?,
    private val isError: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val shape: Shape,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues,
    private val focusedBorderThickness: Float,
    private val unfocusedBorderThickness: Float,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val default: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * p1 may be null by this signature and is forwarded to OutlinedTextField without a check.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // changed gets bit 0 set before going through RecomposeScopeImplKt.a: changed = 4 becomes
        // 5, while 5 stays 5. changed1 and changed2 pass through RecomposeScopeImplKt.a unaltered,
        // and default is passed as is.
        OutlinedTextField(
            value,
            onValueChange,
            modifier,
            enabled,
            readOnly,
            textStyle,
            label,
            placeholder,
            leadingIcon,
            trailingIcon,
            isError,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLines,
            minLines,
            interactionSource,
            shape,
            colors,
            contentPadding,
            focusedBorderThickness,
            unfocusedBorderThickness,
            p1,
            RecomposeScopeImplKt.a(changed or 1),
            RecomposeScopeImplKt.a(changed1),
            RecomposeScopeImplKt.a(changed2),
            default
        )
    }
}

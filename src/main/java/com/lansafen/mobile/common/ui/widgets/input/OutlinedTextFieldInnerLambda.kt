/*
 * Decoration content for an outlined text field. Given the inner text field p1, it calls
 * TextFieldDefaults.b with the field's text, enabled and error state, the slot lambdas, colors and
 * padding. It also passes a nested composable lambda that calls TextFieldDefaults.a with the
 * border shape, colors and thicknesses. The captured flags, changed and defaultFlags are sliced
 * with shifts and masks into the int arguments of both calls.
 */
package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * flags, changed and defaultFlags are read only as sources for the packed ints, and the other
 * fields are passed straight to the two calls.
 */
@Suppress("unused")
internal class OutlinedTextFieldInnerLambda(
    private val value: TextFieldValue,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: Function2<Composer?, Int, Unit>?,
    private val placeholder: Function2<Composer?, Int, Unit>?,
    private val leadingIcon: Function2<Composer?, Int, Unit>?,
    private val trailingIcon: Function2<Composer?, Int, Unit>?,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues,
    private val flags: Int,
    private val changed: Int,
    private val defaultFlags: Int,
    private val shape: Shape,
    private val focusedBorderThickness: Float,
    private val unfocusedBorderThickness: Float
) : Lambda<Unit>(3), Function3<Function2<Composer?, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(p1: Function2<Composer?, Int, Unit>, p2: Composer, p3: Int) {
        var changedFlags = p3
        // Mask 14 covers bits 1 to 3 of p3. When they are all clear, they are filled from
        // p2.k(p1): 4 if it returns true and 2 otherwise. With p3 = 0 and a true result,
        // changedFlags becomes 4.
        if (changedFlags and 14 == 0) {
            changedFlags = changedFlags or if (p2.k(p1)) 4 else 2
        }
        // 91 keeps bits 0, 1, 3, 4 and 6. changedFlags = 18 matches, so p2.v() runs if p2.r()
        // returns true, while changedFlags = 4 gives 0 and always builds the box.
        if (changedFlags and 91 == 18 && p2.r()) {
            p2.v()
        } else {
            // The first int after p2 moves changedFlags bits 1 to 3 up to bits 4 to 6, so
            // changedFlags = 4 adds 32. The next int always includes 0x6c00 plus slices of flags,
            // changed and defaultFlags, and the final argument is 0.
            TextFieldDefaults.b(
                value.text,
                p1,
                enabled,
                readOnly,
                visualTransformation,
                interactionSource,
                isError,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                colors,
                contentPadding,
                ComposableLambdaKt.b(
                    p2,
                    322748048,
                    { composer: Composer, n: Int ->
                        if (n and 11 != 2 || !composer.r()) {
                            // The packed int always has 0xc00000 set. For example, flags = 0x400
                            // contributes 0x400 shr 9 = 2, which survives mask 0xe into the lowest
                            // slice.
                            TextFieldDefaults.a(
                                enabled,
                                isError,
                                interactionSource,
                                colors,
                                shape,
                                focusedBorderThickness,
                                unfocusedBorderThickness,
                                composer,
                                0xc00000 or (flags shr 9 and 0xe) or (changed shl 3 and 0x70) or
                                        (changed shr 15 and 0x380) or (changed shr 18 and 0x1c00) or
                                        (changed shr 12 and 0xe000) or (defaultFlags shl 12 and 0x70000) or
                                        (defaultFlags shl 12 and 0x380000),
                                0
                            )
                        } else {
                            composer.v()
                        }
                    }
                ),
                p2,
                changedFlags shl 3 and 0x70 or (flags shr 3 and 0x380) or (changed shr 3 and 0x1c00) or
                        (changed shl 9 and 0xe000) or (changed shr 6 and 0x70000) or (changed shl 18 and 0x380000) or
                        (flags shl 3 and 0x1c00000) or (flags shl 3 and 0xe000000) or (flags shl 3 and 0x70000000),
                flags shr 27 and 14 or 0x6c00 or (changed shr 24 and 112) or (defaultFlags shl 6 and 896),
                0
            )
        }
    }
}

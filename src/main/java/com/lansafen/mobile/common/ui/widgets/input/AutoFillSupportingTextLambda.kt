/*
 * Supporting-text slot for an input field that draws text as a TextCaption colored by
 * Color.b(ColorPalette.captionColor, 0.5f), or draws nothing when text is null.
 */
package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("unused")
internal class AutoFillSupportingTextLambda(private val text: String?) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // This is the same test as the label slot: only when p2 and 11 equals 2 and p1.r() returns
        // true does p1.v() run in place of the caption.
        if (p2 and 11 != 2 || !p1.r()) {
            if (text != null) {
                TextCaption(
                    null,
                    text,
                    Color.b(ColorPalette.captionColor, 0.5f),
                    null,
                    0,
                    null,
                    0,
                    false,
                    0,
                    0L,
                    null,
                    null,
                    p1,
                    384,
                    0,
                    4089
                )
            }
        } else {
            p1.v()
        }
    }
}

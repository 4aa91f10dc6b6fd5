/*
 * Label slot for an input field that draws label with TextBody1, adding "*" when required is true.
 */
package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.runtime.Composer
import com.lansafen.mobile.common.ui.theme.TextBody1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("unused")
internal class AutoFillLabelLambda(
    private val required: Boolean,
    private val label: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 and 11 keeps bits 0, 1 and 3. For example, p2 = 3 gives 3, which is not 2, so the
        // label is drawn without consulting p1.r().
        if (p2 and 11 != 2 || !p1.r()) {
            TextBody1(
                null,
                if (required) label + "*" else label,
                0L,
                null,
                null,
                0,
                false,
                0,
                null,
                p1,
                0,
                509
            )
        } else {
            p1.v()
        }
    }
}

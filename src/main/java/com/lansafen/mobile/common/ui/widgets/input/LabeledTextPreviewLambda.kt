package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Preview body for the labeled text input. It renders labeledTextPreviewContent inside LansafenTheme,
 * with false as the first argument.
 */
@Suppress("unused")
internal class LabeledTextPreviewLambda(private val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Restarts the preview body and registers itself again as the recompose block.
        val flags = RecomposeScopeImplKt.a(changed or 1)
        val restartGroup: ComposerImpl = p1.o(-74921002)
        if (flags == 0 && restartGroup.r()) {
            restartGroup.v()
        } else {
            LansafenTheme(false, `ComposableSingletons$TextInputKt`.labeledTextPreviewContent, restartGroup, 48, 1)
        }
        val scope: RecomposeScopeImpl? = restartGroup.Z()
        if (scope != null) {
            // A new instance carrying the computed flags replaces d, so the next run starts from
            // those flags.
            scope.d = LabeledTextPreviewLambda(flags)
        }
    }
}

/*
 * Preview body that opens its own restart group and draws previewContent inside LansafenTheme
 * unless it can skip. It then registers a copy of itself so the body can re-run later.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.lansafen.mobile.common.ui.theme.LansafenTheme

class OrderDetailsPreviewLambda(
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedParam: Int) {
        val changedFlags = updateChangedFlags(this.changed or 1)
        // Restart group of the preview composable
        val restartComposer = composer.startRestartGroup(618952035)
        if (changedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            LansafenTheme(false, `ComposableSingletons$OrderDetailsScreenContentKt`.previewContent, restartComposer, 48, 1)
        }
        // When endRestartGroup returns a scope, a new lambda holding changedFlags is registered to
        // re-run this body.
        restartComposer.endRestartGroup()?.updateScope(OrderDetailsPreviewLambda(changedFlags))
    }
}

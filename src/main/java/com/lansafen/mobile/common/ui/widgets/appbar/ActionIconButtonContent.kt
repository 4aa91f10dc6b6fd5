/*
 * Holds every ActionIconButton argument captured at construction and passes them all back into
 * ActionIconButton whenever this Function2 is invoked with a Composer.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ActionIconButtonContent(
    private val modifier: Modifier,
    private val iconRes: Int,
    private val size: Float,
    private val padding: Float,
    private val tint: Long,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val changed2: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // The Int passed to invoke is ignored; the stored flags get their lowest bit set before
        // updateChangedFlags, while changed2 passes through unchanged.
        ActionIconButton(
            modifier,
            iconRes,
            size,
            padding,
            tint,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            changed2,
        )
    }
}

/*
 * Stores CloseNavButton's flags, modifier and click handler so that this Function2 can compose
 * that button again with a fresh Composer.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class CloseNavButtonContent(
    private val changed: Int,
    private val changed2: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // Arguments go in CloseNavButton's own order, flags first, and changed gains its lowest
        // bit.
        CloseNavButton(
            updateChangedFlags(changed or 1),
            changed2,
            composer,
            modifier,
            onClick,
        )
    }
}

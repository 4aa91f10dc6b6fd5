/*
 * Coroutine body that writes one Dp into titleWidthState: the stored offset, plus the two Ints
 * summed and converted through s() under the density, plus ABDimens.verticalPadding.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.lansafen.mobile.common.ui.theme.ABDimens
import kotlinx.coroutines.CoroutineScope

internal class TitleWidthPaddingEffect(
    private val density: Density,
    private val offset: Float,
    private val firstPadding: Int,
    private val secondPadding: Int,
    private val titleWidthState: MutableState<Dp>,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Heights of 40 and 20 reach s() as a single 60; the CoroutineScope argument is unused.
        titleWidthState.value = Dp(
            (offset + with(density) {
                (firstPadding + secondPadding).s()
            }) + ABDimens.verticalPadding
        )
    }
}

/*
 * Lays out the app bar's actions in an end-aligned, vertically centered row. After each
 * positioning pass it stores the row's width in dp in actionsWidthState, capped at
 * appBarRowHeight.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.lansafen.mobile.common.ui.theme.ABDimens

private class TwoRowsTopAppBarActionsRow1(
    private val actionsWidthState: MutableState<Dp>,
    private val density: Density,
    private val actions: @Composable RowScope.() -> Unit
) {

    @Composable
    operator fun invoke() {
        // Width is converted with the passed density: at density 2, a 200 px row is 100.dp, which
        // minOf caps to 64.dp if appBarRowHeight is 64.dp. The write happens after layout, so
        // readers see it on a later recomposition.
        Row(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                actionsWidthState.value = minOf(
                    a = with(density) { coordinates.size.width.toDp() },
                    b = ABDimens.appBarRowHeight
                )
            },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }
}

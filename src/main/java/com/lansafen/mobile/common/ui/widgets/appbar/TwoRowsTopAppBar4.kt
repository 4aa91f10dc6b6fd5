/*
 * Holds the arguments of a TwoRowsTopAppBar call in an object, so the bar can be set up first and
 * composed later; invoke passes every stored field to TwoRowsTopAppBar unchanged.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class TwoRowsTopAppBar4(
    private val modifier: Modifier,
    private val navigationIcon: @Composable () -> Unit,
    private val expandedTitle: @Composable ColumnScope.() -> Unit,
    private val collapsedTitle: @Composable ColumnScope.() -> Unit,
    private val actions: @Composable RowScope.() -> Unit,
    private val colors: TopAppBarColors,
    private val expandedHeight: Float,
    private val collapsedHeight: Float,
    private val scrollBehavior: TopAppBarScrollBehavior?
) {
    @Composable
    operator fun invoke() {
        // Nothing is defaulted or converted here. The heights stay Float values and a null
        // scrollBehavior is passed on as null, so TwoRowsTopAppBar handles those cases.
        TwoRowsTopAppBar(
            modifier = modifier,
            navigationIcon = navigationIcon,
            expandedTitle = expandedTitle,
            collapsedTitle = collapsedTitle,
            actions = actions,
            colors = colors,
            expandedHeight = expandedHeight,
            collapsedHeight = collapsedHeight,
            scrollBehavior = scrollBehavior
        )
    }
}

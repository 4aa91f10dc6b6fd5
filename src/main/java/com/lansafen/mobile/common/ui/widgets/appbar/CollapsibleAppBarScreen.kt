package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * @param modifier A [Modifier] that is applied to the screen container.
 * @param navigationIcon A navigation icon composable lambda that provides navigation modifier.
 * @param actions A composable lambda that provides app bar actions modifier.
 * @param content A screen content composable lambda that receive [Modifier] to place it. Is
 *   displayed after the title, subtitle and app bar.
 * @param alignment An [Alignment] used to align the content.
 * @param scrollableContent A collapsible and scrollable content shown below the app bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsibleAppBarScreen(
    modifier: Modifier,
    title: String? = null,
    pinned: Boolean = false,
    subtitle: String? = null,
    navigationIcon: @Composable BoxScope.(modifier: Modifier) -> Unit = {},
    actions: @Composable RowScope.(modifier: Modifier) -> Unit = {},
    content: @Composable (modifier: Modifier) -> Unit = {},
    alignment: Alignment = Alignment.BottomCenter,
    scrollableContent: @Composable BoxScope.() -> Unit,
) {
    // Each branch remembers its own state, so toggling pinned starts from a fresh state and loses
    // the current offset.
    val scrollBehavior =
        if (pinned) {
            TopAppBarDefaults.pinnedScrollBehavior(state = rememberTopAppBarState())
        } else {
            // The bar collapses as content scrolls up and comes back on any downward scroll.
            TopAppBarDefaults.enterAlwaysScrollBehavior(state = rememberTopAppBarState())
        }
    Box(
        modifier = modifier,
    ) {
        CollapsibleAppBarScaffold(
            modifier = Modifier.fillMaxSize(),
            title2Line = subtitle,
            scrollBehavior = scrollBehavior,
            content = scrollableContent,
            title1Line = title,
            actions = { actions(Modifier) },
            navigationIcon = { navigationIcon(Modifier) }
        )
        // Drawn after the scaffold, so this content sits above it and is placed with the given
        // alignment.
        content(Modifier.align(alignment))
    }
}

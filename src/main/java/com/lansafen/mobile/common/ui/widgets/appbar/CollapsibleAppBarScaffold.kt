/*
 * Lays out a Material 3 large top app bar above a content area in one column. The column's nested
 * scroll is wired to the same scroll behaviour the bar uses, so scrolling inside the content
 * drives the bar between its expanded and collapsed heights. Each title line is optional, and a
 * null line is left out rather than shown blank.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextOverflow
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextHeadline1

/**
 * A two-row app bar (title over subtitle) that collapses to one row as [content] scrolls up, as
 * [scrollBehavior] says, with the scrollable content below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsibleAppBarScaffold(
    modifier: Modifier = Modifier,
    title1Line: String?,
    title2Line: String?,
    scrollBehavior: TopAppBarScrollBehavior,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // Scroll deltas that the content's scrollable children pass up reach the bar only through this
    // nestedScroll connection. Without it the bar never collapses. The same scrollBehavior has to
    // be handed to LargeTopAppBar below as well.
    Column(modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection)) {
        LargeTopAppBar(
            title = {
                Column {
                    // When title1Line is null only the caption line is shown, and when both are
                    // null the title slot stays empty.
                    title1Line?.let {
                        TextHeadline1(
                            modifier = Modifier.resourceTag(R.string.app_bar_title_tag),
                            text = it,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // The caption stays one line in the secondary text colour beneath the
                    // headline.
                    title2Line?.let {
                        TextCaption(text = it, color = ColorPalette.secondaryText, maxLines = 1)
                    }
                }
            },
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.largeTopAppBarColors(
                containerColor = ColorPalette.background,
                scrolledContainerColor = ColorPalette.background,
            ),
            scrollBehavior = scrollBehavior,
        )
        // weight(1f) gives the content box all the height left under the bar. The content
        // therefore scrolls inside this box instead of pushing the bar off screen.
        Box(modifier = Modifier.fillMaxWidth().weight(1f), content = content)
    }
}

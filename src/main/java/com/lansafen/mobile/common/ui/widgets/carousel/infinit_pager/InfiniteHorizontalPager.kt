/*
 * Builds a horizontal pager that looks endless by giving a LazyRow Int.MAX_VALUE items and mapping
 * each item index back to a page with modulo. InfiniteHorizontalPager fills in defaults, including
 * a Snapper fling behavior that snaps to a single page, and hands everything to InfinitePager.
 * InfinitePager keeps the shared InfinitePagerState in sync with the list. It publishes the fling
 * animation target, clamps the current page when pageCount changes, clears targetPage once a
 * scroll settles, copies the current item index into currentPageState and stores the page spacing
 * in pixels.
 */
@file:OptIn(ExperimentalSnapperApi::class)

package com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager

import dev.chrisbanes.snapper.ExperimentalSnapperApi

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.noRippleClickable

import dev.chrisbanes.snapper.SnapperFlingBehavior
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import com.google.accompanist.pager.PagerDefaults

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

import kotlin.math.min

/**
 * The default fling behavior is built on state.listState, so a custom state and a default fling
 * stay tied to the same list. The end padding is always measured as left-to-right. User scrolling
 * is always enabled on this path.
 */
@Composable
fun InfiniteHorizontalPager(
    pageCount: Int,
    modifier: Modifier = Modifier,
    state: InfinitePagerState = rememberInfinitePagerState(),
    reverseLayout: Boolean = false,
    pageSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: FlingBehavior = rememberSnapperFlingBehavior(
        lazyListState = state.listState,
        endContentPadding = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
        snapIndex = PagerDefaults.singlePageSnapIndex
    ),
    key: ((Int) -> Any)? = null,
    onPageClick: ((Int) -> Unit)? = null,
    consumeFling: Boolean = true,
    content: @Composable (page: Int) -> Unit
) {
    InfinitePager(
        modifier = modifier,
        pageCount = pageCount,
        state = state,
        flingBehavior = flingBehavior,
        reverseLayout = reverseLayout,
        contentPadding = contentPadding,
        key = key,
        consumeFling = consumeFling,
        onPageClick = onPageClick,
        verticalAlignment = verticalAlignment,
        pageSpacing = pageSpacing,
        userScrollEnabled = true,
        content = content
    )
}

@Composable
fun InfinitePager(
    pageCount: Int,
    modifier: Modifier,
    state: InfinitePagerState,
    reverseLayout: Boolean,
    pageSpacing: Dp,
    userScrollEnabled: Boolean,
    flingBehavior: FlingBehavior,
    key: ((Int) -> Any)?,
    onPageClick: ((Int) -> Unit)?,
    contentPadding: PaddingValues,
    consumeFling: Boolean,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable (page: Int) -> Unit
) {
    // A negative pageCount throws IllegalArgumentException. Zero is allowed, and then nothing is
    // laid out.
    require(pageCount >= 0) { "pageCount must be >= 0" }

    // The provider yields a target only when the fling is a SnapperFlingBehavior and null
    // otherwise. Because it is a lambda, it reads the target at the moment it is called, not at
    // composition. It is reassigned on every recomposition.
    val itemProvider = { (flingBehavior as? SnapperFlingBehavior)?.animationTarget }
    state.animationTargetProvider.value = itemProvider

    LaunchedEffect(pageCount) {
        // Clamps the page into range. For example, pageCount 3 with currentPage 5 gives min(2, 5)
        // = 2. pageCount 0 gives -1, which the next line raises to 0.
        var selectedPage = min(pageCount - 1, state.currentPage)
        if (selectedPage < 0) selectedPage = 0
        // Writes only on a change, which avoids a needless state write.
        if (selectedPage != state.currentPageState.intValue) state.currentPageState.intValue = selectedPage
    }

    LaunchedEffect(state) {
        // snapshotFlow starts by emitting the current idle value. The drop(1) after the filter
        // skips that first idle value, so targetPage is cleared only when a real scroll comes to
        // rest.
        snapshotFlow { state.listState.isScrollInProgress }
            .filter { !it }
            .drop(1)
            .collect {
                state.targetPage.value = null
            }
    }

    LaunchedEffect(state) {
        snapshotFlow { state.currentItemInfo()?.index }
            .distinctUntilChanged()
            .collect {
                // Reads currentItemInfo again instead of using the emitted value. If it is null,
                // the page is left as it was.
                state.currentItemInfo()?.let {
                    state.currentPageState.intValue = it.index
                }
            }
    }

    val density = LocalDensity.current
    // Keyed on density so the pixel spacing is recomputed when density changes. For example, 8.dp
    // at density 2 gives 16 px.
    LaunchedEffect(density, state, pageSpacing) {
        state.pageSpacingPx.intValue = with(density) { pageSpacing.roundToPx() }
    }

    // Rebuilt when consumeFling flips or the state changes; horizontal fling consumption follows
    // consumeFling and vertical flings are never consumed.
    val connection = remember(consumeFling, state) {
        ConsumeFlingNestedScrollConnection(
            consumeX = consumeFling,
            consumeY = false,
            pagerState = state
        )
    }
    if (pageCount > 0) {
        // The key lambda receives the raw item index, not the page number.
        LazyRow(
            modifier = modifier,
            state = state.listState,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            horizontalArrangement = Arrangement.spacedBy(pageSpacing, horizontalAlignment),
            verticalAlignment = verticalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled
        ) {
            // Effectively endless row; each item maps back onto a page via modulo.
            items(Int.MAX_VALUE, key = key) { index ->
                val coercedPage = index % pageCount
                // fillParentMaxWidth(1f) makes each page as wide as the row's viewport.
                var pageModifier = Modifier
                    .nestedScroll(connection)
                    .fillParentMaxWidth(1f)
                    .wrapContentHeight()
                // Clicks report the page number, not the raw index, and show no ripple.
                onPageClick?.let {
                    pageModifier = pageModifier.noRippleClickable(
                        onClick = { it(coercedPage) },
                        enabled = true
                    )
                }
                Box(
                    modifier = pageModifier
                ) {
                    // For example, item index 7 with pageCount 3 renders page 1.
                    content(coercedPage)
                }
            }
        }
    }
}

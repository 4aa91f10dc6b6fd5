/*
 * Renders a horizontal strip of preview thumbnails, one per page of an InfinitePagerState, that
 * both follows and drives the pager. The pager's page is folded into a preview index, and an
 * effect keeps that preview scrolled into view. The matching preview gets a border and an animated
 * inset. Tapping a preview scrolls the pager state to that page, so selection flows between pager
 * and strip through the shared state.
 */
package com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.findFullyVisibleItemIndex
import com.lansafen.mobile.common.ui.extensions.noRippleClickable
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette

import kotlinx.coroutines.launch

@Composable
fun InfinitePagerWithPreviews(
    infinitePagerState: InfinitePagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = infinitePagerState.pageCount,
    spacing: Dp = 8.dp,
    key: ((index: Int) -> Any)?,
    content: @Composable (page: Int) -> Unit
) {
    // Folds the pager's unbounded page into a preview index, e.g. page 12 with pageCount 5 gives
    // 2; pageCount must be nonzero or the remainder throws ArithmeticException.
    val currentPage = infinitePagerState.currentPage % pageCount
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Bring the selected preview into view when it is not fully visible
    LaunchedEffect(key1 = currentPage) {
        val firstVisibleItemIndex = lazyListState.findFullyVisibleItemIndex(reverseLayout = false)
        val lastVisibleItemIndex = lazyListState.findFullyVisibleItemIndex(reverseLayout = true)
        if (currentPage < firstVisibleItemIndex || currentPage > lastVisibleItemIndex) {
            // scrollToItem jumps without animation and puts the selected preview at the start of
            // the row.
            lazyListState.scrollToItem(currentPage)
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // A null key falls back to position-based item keys.
            items(count = pageCount, key = key) { index ->
                val modifierItem = Modifier
                    .size(ABDimens.previewItemSize)

                // The size is applied before this padding, so the cell stays fixed while the
                // content shrinks inward as the padding animates in.
                val animatedPadding by animateDpAsState(
                    targetValue = if (currentPage == index) ABDimens.previewItemPadding else 0.dp,
                    label = ""
                )

                val modifierWithVariants = if (currentPage == index) {
                    modifierItem
                        .border(1.dp, ColorPalette.previewBorder)
                } else {
                    modifierItem
                }
                val modifierItemWithPadding = modifierWithVariants
                    .padding(animatedPadding)
                    .noRippleClickable({
                        // Clicking the already selected preview does nothing.
                        scope.launch {
                            if (currentPage != index) {
                                infinitePagerState.scrollToPage(index, 0f)
                            }
                        }
                    }, enabled = true)
                Box(modifier = modifierItemWithPadding) {
                    val currentIndex = index % pageCount
                    content(currentIndex)
                }
            }
        }
    }
}

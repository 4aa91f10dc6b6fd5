/*
 * Shows media items in a large swipeable pager above a strip of preview thumbnails, with both
 * pagers built on one shared pager state. The state is rebuilt when the list changes, and an
 * effect reports the item on the current page to the caller. Taps on a main page are passed on as
 * item clicks.
 */
package com.lansafen.mobile.common.ui.widgets.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager.InfiniteHorizontalPager
import com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager.InfinitePagerWithPreviews
import com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager.rememberInfinitePagerState

@Composable
fun <T : MediaCarouselItem> MediaCarouselWithPreviews(
    modifier: Modifier = Modifier,
    items: List<T>,
    selectedItem: T? = null,
    onItemSelected: (T) -> Unit = {},
    onItemClick: ((T) -> Unit)? = null,
    pagePreview: @Composable (T) -> Unit,
    pageContent: @Composable (T) -> Unit,
) {
    // Keying on items discards the state and creates a new one whenever the list changes, so the
    // page count and starting page always match the current list.
    val mainPagerState = key(items) {
        // indexOf returns -1 for a null or missing selectedItem, and maxOf raises that to 0, so
        // with no selection the pager opens on the first item.
        rememberInfinitePagerState(
            pageCount = items.size,
            initialPage = maxOf(items.indexOf(selectedItem), 0)
        )
    }

    // Reports the item of the main pager's current page whenever it changes
    LaunchedEffect(mainPagerState) {
        // The effect restarts for each new state, and snapshotFlow also emits the starting page,
        // so onItemSelected fires once on first composition before any swipe.
        snapshotFlow { mainPagerState.currentPage }
            .collect { index -> onItemSelected(items[index]) }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) gives this pager all the height the wrap-content preview strip leaves free.
        InfiniteHorizontalPager(
            pageCount = items.size,
            modifier = Modifier.weight(1f)
                .padding(bottom = ABDimens.bottomPadding),
            state = mainPagerState,
            onPageClick = { index ->
                onItemClick?.invoke(items[index])
            }
        ) {
            pageContent(items[it])
        }

        // This pager receives the main pager's state object instead of its own, which ties the two
        // pagers together.
        InfinitePagerWithPreviews(
            infinitePagerState = mainPagerState,
            modifier = Modifier.wrapContentHeight()
                .fillMaxWidth(1f)
                .padding(
                    horizontal = ABDimens.horizontalPadding,
                    vertical = ABDimens.verticalPadding
                ),
            pageCount = items.size,
            spacing = ABDimens.previewSpacing,
            key = null
        ) {
            pagePreview(items[it])
        }
    }
}

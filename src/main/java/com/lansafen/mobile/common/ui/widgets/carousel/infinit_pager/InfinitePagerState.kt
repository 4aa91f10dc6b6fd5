package com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.math.roundToInt

/**
 * State of an InfinitePager: an endless LazyRow whose item index i shows page i % pageCount.
 * [currentPageState] holds the item index of the current page; [currentPage] is its page.
 */
@Stable
class InfinitePagerState(
    val pageCount: Int,
    initialPage: Int = 0,
) {
    val listState = LazyListState(firstVisibleItemIndex = initialPage)

    /** Item index of the current page. */
    val currentPageState = mutableIntStateOf(initialPage)

    /** Item index a programmatic scroll is heading to; null once the scroll has ended. */
    val targetPage = mutableStateOf<Int?>(null)

    /** Space between pages, in pixels. */
    val pageSpacingPx = mutableIntStateOf(0)

    /** Gives the item index a fling is snapping to, or null when no fling runs. */
    val animationTargetProvider = mutableStateOf<() -> Int?>({ null })

    val currentPage: Int
        get() = if (pageCount > 0) currentPageState.intValue % pageCount else 0

    /** How far the list has moved past the current page, as a fraction of a page (0 when settled). */
    val pageOffsetState: State<Float> = derivedStateOf {
        val info = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == listState.firstVisibleItemIndex }
        val pageSize = (info?.size ?: 0) + pageSpacingPx.intValue
        if (info == null || pageSize == 0) 0f else listState.firstVisibleItemScrollOffset.toFloat() / pageSize
    }

    /**
     * The item of the current page: the one a fling or scroll is heading to, else the visible item
     * nearest the start of the row.
     */
    fun currentItemInfo(): LazyListItemInfo? {
        val visible = listState.layoutInfo.visibleItemsInfo
        val target = animationTargetProvider.value() ?: targetPage.value
        return target?.let { index -> visible.firstOrNull { it.index == index } }
            ?: visible.minByOrNull { kotlin.math.abs(it.offset) }
    }

    /**
     * Jumps to [page] in the current round of pages, [pageOffset] of a page further. From item 23
     * of 10 pages, page 4 is item 24.
     */
    suspend fun scrollToPage(page: Int, pageOffset: Float = 0f) {
        val round = currentPageState.intValue - currentPage
        val index = round + page
        val pageSize = (currentItemInfo()?.size ?: 0) + pageSpacingPx.intValue
        targetPage.value = index
        listState.scrollToItem(index, (pageOffset * pageSize).roundToInt())
        currentPageState.intValue = index
    }
}

@Composable
fun rememberInfinitePagerState(pageCount: Int = 0, initialPage: Int = 0): InfinitePagerState =
    remember(pageCount, initialPage) { InfinitePagerState(pageCount, initialPage) }

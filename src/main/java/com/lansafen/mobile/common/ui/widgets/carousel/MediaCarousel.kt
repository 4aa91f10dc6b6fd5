/*
 * Shows a horizontally paging carousel of media items on an infinite pager, with a page indicator
 * pinned to the bottom centre. The pager state is built from the item list and recreated when that
 * list changes. Effects act on this one state. They jump to a requested item and then call
 * onFinished, advance the page on a timer when autoScroll is set, and report each page change
 * through onPageChanged. The caller supplies how each page is drawn and receives clicks mapped
 * back to the item.
 */
package com.lansafen.mobile.common.ui.widgets.carousel

import com.google.accompanist.pager.ExperimentalPagerApi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager.InfiniteHorizontalPager
import com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager.InfinitePagerIndicator
import com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager.InfinitePagerState
import com.lansafen.mobile.common.ui.widgets.carousel.infinit_pager.rememberInfinitePagerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AutoScrollCarouselEffect(
    state: InfinitePagerState,
) {
    // This early return keeps the modulo below from dividing by zero when there are no pages.
    if (state.pageCount == 0) return

    // Moves on to the next page three seconds after every page change
    LaunchedEffect(state.currentPage) {
        launch {
            delay(3000)
            // The index wraps around. With 5 pages, page 4 advances to (4 + 1) % 5 = 0.
            val nextPage = (state.currentPage + 1) % state.pageCount
            state.scrollToPage(nextPage)
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun <T : MediaCarouselItem> MediaCarousel(
    modifier: Modifier = Modifier,
    items: ImmutableList<T>,
    item: T? = null,
    autoScroll: Boolean = false,
    selectedColor: Color = ColorPalette.indicatorSelected,
    unselectedColor: Color = ColorPalette.indicatorUnselected,
    onPageChanged: (Int) -> Unit = {},
    onFinished: (() -> Unit)? = null,
    onItemClick: ((T) -> Unit)? = null,
    page: @Composable (T) -> Unit,
) {

    // The pager state is recreated whenever the items change
    val state = key(items) {
        // indexOf gives -1 when the item is absent, and the null case also falls back to -1, so
        // maxOf clamps both to page 0. An item at index 3 starts the pager on page 3.
        val initialPageIndex = maxOf(item?.let { items.indexOf(it) } ?: -1, 0)
        rememberInfinitePagerState(pageCount = items.size, initialPage = initialPageIndex)
    }

    item?.let {
        // This runs again only when a different item is passed in. onFinished is called after
        // scrollToPage returns, so it fires once the jump is done.
        LaunchedEffect(key1 = it) {
            val index = items.indexOf(it)
            state.scrollToPage(index)
            onFinished?.invoke()
        }
    }

    if (autoScroll) {
        AutoScrollCarouselEffect(state)
    }

    // Because the effect is keyed on the state, collection restarts against the new state when the
    // items change. snapshotFlow emits the starting page and then each change of currentPage.
    LaunchedEffect(key1 = state) {
        snapshotFlow { state.currentPage }
            .collect { page ->
                onPageChanged(page)
            }
    }

    Box(
        modifier = modifier
    ) {
        InfiniteHorizontalPager(
            state = state,
            pageCount = items.size,
            modifier = Modifier.wrapContentSize(),
            key = { it },
            onPageClick = {
                onItemClick?.invoke(items[it])
            },
        ) {
            val carouselItem = items[it]
            page(carouselItem)
        }

        // The count, the colours and the dimensions are passed by position, so their order must
        // match the indicator's parameter order.
        InfinitePagerIndicator(
            state,
            Modifier
                .align(Alignment.BottomCenter) // Center at the element bottom
                .padding(horizontal = ABDimens.indicatorHorizontalPadding, vertical = ABDimens.indicatorVerticalPadding),
            items.size,
            unselectedColor,
            selectedColor,
            42.dp,
            84.dp,
            2.dp,
            ABDimens.indicatorSpacing,
            RoundedCornerShape(1.dp),
        )
    }
}

@Preview
@Composable
fun MediaCarouselPreview() {
    // Eleven entries that differ only by index, so each preview page gets a distinct image.
    val mediaLinks = List(11) { index ->
        "https://picsum.photos/200/300?random=$index"
    }
    MediaCarousel(
        modifier = Modifier
            .background(
                color = ColorPalette.background,
                shape = RectangleShape
            ),

        items = mediaLinks.map { link ->
            object : MediaCarouselItem {
                override val url: String = link
            }
        }.toImmutableList()
    ) {
        // Each page is a square image at most 200dp tall, cropped to fill that square.
        NetworkImage(
            url = it.url,
            modifier = Modifier
                .sizeIn(maxHeight = 200.dp)
                .aspectRatio(1f),
            contentScale = ContentScale.Crop
        )
    }
}

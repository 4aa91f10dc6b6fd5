/*
 * Renders the search results screen for two view states: a grid of product cards for
 * SearchViewState.Content and a no-results message for SearchViewState.Empty. When a content state
 * holds no products, the grid is replaced by a clear-filter prompt instead. SearchListView lays
 * the products out in rows of spanCount cards, puts the optional category banner above them, and
 * adds paging only when an onSubmit callback is supplied. Every user action leaves through a
 * callback, such as product taps with the sku, banner targets and the clear-filter tap. The
 * private previews render each view inside LansafenTheme.
 */
package com.lansafen.mobile.features.search.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.extensions.onEndReached
import com.lansafen.mobile.common.ui.extensions.withContentDescription
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.empty_view.EmptyListView
import com.lansafen.mobile.common.ui.widgets.submit_button.LoadMoreButton
import com.lansafen.mobile.features.product_card.helper.toProductCardItem
import com.lansafen.mobile.features.product_card.model.ProductCard
import com.lansafen.mobile.features.product_card.ui.ProductCard
import com.lansafen.mobile.features.search.impl.R
import com.lansafen.mobile.features.search.impl.filter.ui.defaultSortingState
import com.lansafen.mobile.features.search.impl.filter.vm.FilterSheetViewState
import com.lansafen.mobile.features.search.impl.model.LoadMoreResultsStatus
import com.lansafen.mobile.features.search.impl.model.SearchCategoryBanner
import com.lansafen.mobile.features.search.impl.model.SearchViewState

import kotlinx.collections.immutable.persistentListOf

/**
 * Shows the product grid, or NoFilteredResultView when the content state has no products. When
 * onSubmit is given, the same callback drives both the load-more button and the automatic request
 * near the list end. The enabled flag only sets the button's loading look.
 */
@Composable
fun SearchListView(
    modifier: Modifier = Modifier,
    viewState: SearchViewState.Content,
    spanCount: Int = 2,
    openProductDetails: (String) -> Unit,
    enabled: Boolean,
    onSubmit: (() -> Unit)?,
    onClearFilterClicked: () -> Unit,
    onTarget: (Target) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val items = viewState.products
        // An empty product list inside a Content state is treated as a filter that matched
        // nothing, so the action offered is clearing filters rather than a new search.
        if (items.isEmpty()) {
            NoFilteredResultView(
                modifier = Modifier.fillMaxSize(),
                onAction = onClearFilterClicked
            )
        } else {
            // The scroll state is remembered only in this branch, so showing the empty view drops
            // it and the grid later starts again from the top.
            val listState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(ABDimens.d),
                horizontalAlignment = Alignment.CenterHorizontally,
                contentPadding = PaddingValues(
                    start = ABDimens.d,
                    top = ABDimens.d,
                    end = ABDimens.d,
                    bottom = ABDimens.p
                )
            ) {
                // The banner, when present, is the first lazy item, so it scrolls away with the
                // grid rather than staying pinned.
                viewState.banner?.let { banner ->
                    item {
                        CategoryBanner(bannerItem = banner, onTarget = onTarget)
                    }
                }

                // Groups products into rows of spanCount. With five products and spanCount 2,
                // chunked gives rows of 2, 2 and 1, and the last row gets one Spacer. spanCount
                // must be positive, because chunked throws IllegalArgumentException otherwise.
                val itemsList = items.chunked(spanCount)
                items(itemsList) { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(ABDimens.d)
                    ) {
                        // Each card gets an equal weight of 1, so a full row splits its width
                        // evenly among spanCount cards.
                        rowItems.forEach { item ->
                            ProductCard(
                                modifier = Modifier
                                    .weight(weight = 1f, fill = true)
                                    .withContentDescription(R.string.accessibility_product_card),
                                productCardItem = item.toProductCardItem(),
                                onItemClicked = { openProductDetails(item.sku) }
                            )
                        }
                        // Fill the rest of an incomplete last row so cards keep the same width
                        repeat(times = spanCount - rowItems.size) {
                            // With spanCount 3 and a last row of one card, two spacers take the
                            // remaining two thirds of the width.
                            Spacer(modifier = Modifier.weight(weight = 1f, fill = true))
                        }
                    }
                }

                // A null onSubmit hides the button and also turns off the end-of-list paging
                // below, so the caller passes null once no further pages exist.
                if (onSubmit != null) {
                    item {
                        // Loading is the inverse of enabled, so the button shows its loading state
                        // whenever the caller disables submission, for example while a page
                        // request is in flight.
                        LoadMoreButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = ABDimens.spacingMedium, bottom = ABDimens.spacingLarge),
                            loading = !enabled,
                            onClick = onSubmit,
                        )
                    }
                }
            }

            // This runs in the column scope beside the LazyColumn and shares its listState, so it
            // watches the same scroll position that the list uses.
            if (onSubmit != null) {
                // Requests the next page when the end of the list comes close
                listState.onEndReached(4) {
                    onSubmit()
                }
            }
        }
    }
}

/**
 * Shows a title that repeats the shortened query and a fixed explanatory body text, with no
 * actions.
 */
@Composable
fun SearchEmptyView(
    modifier: Modifier = Modifier,
    viewState: SearchViewState.Empty
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title field of the Empty state is used as the query. For "headphones case", which is
        // 15 characters, the first ten give "headphones" plus an ellipsis. A query of exactly ten
        // characters is shown unchanged.
        val query = viewState.title
        TextSubtitle1Bold(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = ABDimens.d, top = ABDimens.f, end = ABDimens.d),
            text = stringResource(
                R.string.no_search_results,
                // Long queries are cut to ten characters followed by an ellipsis
                if (query.length > 10) query.substring(0, 10) + "\u2026" else query
            )
        )

        TextBody(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = ABDimens.d, top = ABDimens.d, end = ABDimens.d),
            text = stringResource(R.string.search_description)
        )
    }
}

/**
 * Reuses the shared EmptyListView with a search-specific icon and button text. From
 * SearchListView, onAction is onClearFilterClicked.
 */
@Composable
fun NoFilteredResultView(
    modifier: Modifier = Modifier,
    onAction: () -> Unit
) {
    EmptyListView(
        modifier = modifier,
        iconRes = R.drawable.im_no_orders,
        buttonTextRes = R.string.no_orders_for_selected_filter,
        onCTAButtonClick = onAction
    )
}

/**
 * Renders the clear-filter view with a no-op action.
 */
@Composable
private fun NoFilteredItemUiPreview() {
    LansafenTheme { NoFilteredResultView(onAction = {}) }
}

/**
 * An empty title skips the truncation branch, so the title string is formatted with an empty
 * query.
 */
@Composable
private fun SearchEmptyViewPreview() {
    LansafenTheme { SearchEmptyView(viewState = SearchViewState.Empty("")) }
}

/**
 * Two products with the default spanCount of 2 fill one full row, so no Spacer is added. The
 * banner item comes first. Because enabled is false, the load-more button appears in its loading
 * state.
 */
@Composable
private fun SearchListViewPreview() {
    LansafenTheme {
        SearchListView(
            modifier = Modifier.fillMaxSize().background(Color.White),
            viewState = SearchViewState.Content(
                query = "",
                products = listOf(
                    ProductCard(
                        "2",
                        "232",
                        "bgtf",
                        "bgfb ",
                        "rbgrb",
                        true,
                        false,
                        0.0f,
                        "https://images.shop.example/media/catalog/product/sample.jpg",
                        0.0,
                        null,
                        0.0,
                        null,
                        null,
                        emptyList(),
                        persistentListOf()
                    ),
                    ProductCard(
                        "2e",
                        "232tr",
                        "bgtfgfer",
                        "bgfbgfr ",
                        "rbgrbggrfe",
                        true,
                        false,
                        0.0f,
                        "https://images.shop.example/media/catalog/product/sample.jpg",
                        0.0,
                        null,
                        0.0,
                        null,
                        null,
                        emptyList(),
                        persistentListOf()
                    )
                ),
                productsCount = 0,
                filtersState = FilterSheetViewState(
                    sorting = defaultSortingState(),
                    filters = listOf(),
                    resultsCount = 0,
                    ctaButtonState = ButtonState.Cta
                ),
                loadMoreResultsStatus = LoadMoreResultsStatus.MORE_AVAILABLE,
                banner = SearchCategoryBanner(
                    imageUrl = "",
                    width = 0,
                    height = 0,
                    target = Target.Url(url = "")
                )
            ),
            openProductDetails = {},
            enabled = false,
            onSubmit = {},
            onClearFilterClicked = {},
            onTarget = {}
        )
    }
}

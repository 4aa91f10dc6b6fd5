/*
 * Loads one page of results through an injected search function and writes the outcome into the
 * shared view model. On success it tracks analytics and appends the items to the accumulated list.
 * It then stores the total, decides whether more pages exist, applies an Empty or Content state
 * and advances the page counter. On error it resets the load-more and button state and then shows
 * the error; on cancellation it only logs.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.AnalyticsProductItem
import com.lansafen.mobile.features.search.impl.filter.vm.FilterSheetViewState
import com.lansafen.mobile.features.search.impl.filter.vm.FilterViewState
import com.lansafen.mobile.features.search.impl.model.LoadMoreResultsStatus
import com.lansafen.mobile.features.search.impl.model.ProductSearchResult
import com.lansafen.mobile.features.search.impl.model.SearchFilterValue
import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState
import com.lansafen.mobile.features.store_config.model.SortingOption

/**
 * searchFunction receives page index, page size, filters and sorting option in that order.
 * pageIndex is passed to it unchanged, while the load-more decision below reads model.currentPage.
 */
internal class SearchViewModelLoadNextSearchResultPage(
    private val searchFunction: suspend (
        currentPage: Int,
        pageSize: Int,
        allFilters: List<SearchFilterValue>,
        activeOption: SortingOption,
    ) -> DomainResult<ProductSearchResult>,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val sortingOption: SortingOption,
    private val filters: List<SearchFilterValue>,
    private val model: SearchViewModel,
) {
    suspend operator fun invoke() {
        when (val searchResultPageResult = searchFunction(pageIndex, pageSize, filters, sortingOption)) {
            is DomainResult.Error -> {
                // Restores the load-more status and the submit button through state actions before
                // the error is shown. model.currentPage is not changed here.
                model.withCurrentState(MoreResultAvailableAction(model))
                model.withCurrentState(SetStateNormalSubmitButtonAction(model))
                model.showError(searchResultPageResult.exception)
            }

            is DomainResult.Success -> {
                // Search analytics fire only for query searches on page 1. model.searchMethod is
                // matched against the enum values, and an unmatched value falls back to
                // QUERY_SEARCH.
                if (model.isQuerySearch && pageIndex == 1) {
                    model.withCurrentState { state: SearchMavericksState ->
                        val searchMethod =
                            AnalyticsEvent.SearchMethod.entries.firstOrNull { it.value == model.searchMethod }
                                ?: AnalyticsEvent.SearchMethod.QUERY_SEARCH
                        model.analytics.trackEvent(
                            AnalyticsEvent.Search(
                                query = searchResultPageResult.data.query,
                                numberOfResults = searchResultPageResult.data.resultPage.totalItems,
                                screenName = state.screenName,
                                searchMethod = searchMethod,
                            )
                        )
                    }
                }

                val allItems = searchResultPageResult.data.resultPage.items
                val analyticsItems = allItems.map {
                    // Price is specialPrice when present, otherwise regularPrice.
                    AnalyticsProductItem(
                        name = it.name,
                        sku = it.sku,
                        price = it.specialPrice ?: it.regularPrice,
                        brand = it.brand,
                        variant = "",
                        null,
                    )
                }
                model.analytics.trackEvent(AnalyticsEvent.ItemListViewEvent(analyticsItems))

                // Items accumulate across pages; refresh on pull clears this list and resets
                // currentPage to 1.
                model.productList += allItems
                model.originalItemCount = searchResultPageResult.data.resultPage.totalItems
                // Compares 21 per page against the total. With currentPage 2 and 50 items, 42 < 50
                // gives MORE_AVAILABLE; with 42 items, 42 < 42 is false and gives NONE.
                val isCurrentPageLessThanTotal = model.currentPage * 21 < model.originalItemCount
                val loadMoreResultsStatus = if (isCurrentPageLessThanTotal) {
                    LoadMoreResultsStatus.MORE_AVAILABLE
                } else {
                    LoadMoreResultsStatus.NONE
                }

                val isAnyFilterApplied = model.filterViewStates.any { filter: FilterViewState ->
                    when (filter) {
                        is FilterViewState.SingleFilterViewState -> {
                            filter.selectedOption != null
                        }

                        is FilterViewState.MultiFilterViewState -> {
                            filter.selectedOptions.isNotEmpty()
                        }

                        is FilterViewState.RangeFilterViewState -> {
                            // A range counts as applied if either bound is a finite number. So min
                            // null with max 100.0 counts, while infinite or NaN bounds do not.
                            listOf(filter.selectedMinValue, filter.selectedMaxValue).any {
                                it != null && !it.isInfinite() && !it.isNaN()
                            }
                        }
                    }
                }

                // Empty is chosen only when there are no results and no filter is applied. Zero
                // results with a filter still yields Content, which keeps the filter sheet state.
                val searchViewState = if (model.originalItemCount <= 0 && !isAnyFilterApplied) {
                    SearchViewState.Empty(title = searchResultPageResult.data.query)
                } else {
                    SearchViewState.Content(
                        query = searchResultPageResult.data.query,
                        products = model.productList,
                        productsCount = model.originalItemCount,
                        filtersState = FilterSheetViewState(
                            sorting = model.sortingViewState,
                            filters = model.filterViewStates,
                            resultsCount = model.filterItemCount ?: model.originalItemCount,
                            ctaButtonState = ButtonState.Cta,
                        ),
                        loadMoreResultsStatus = loadMoreResultsStatus,
                        banner = searchResultPageResult.data.searchCategoryBanner,
                    )
                }

                model.applyState(SearchResultsViewReducer(searchViewState))

                // The counter advances only after the state is applied, and only when more items
                // remain.
                if (isCurrentPageLessThanTotal) {
                    model.currentPage++
                }
            }

            is DomainResult.Cancelled -> {
                // Cancellation is only logged; the view state stays as it is.
                ABLogger.debugWithException(
                    message = "Cancelled request load next search result page",
                    throwable = searchResultPageResult.exception,
                )
            }
        }
    }
}

/*
 * Search result screens for a text query and for a category, both drawn by one private
 * SearchScreen. Each entry point gets a SearchViewModel keyed by its route and inputs, starts the
 * first search in a LaunchedEffect, and passes in navigation lambdas. SearchScreen subscribes to
 * wishlist updates and one-off events, then renders the state. A local showFilters flag swaps the
 * product grid for the filter panel until sorting, submit or cancel closes it. Banner targets go
 * through Target.open to whichever navigation callbacks the entry point supplies.
 */
package com.lansafen.mobile.features.search.impl.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsedAppBar
import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.ui.widgets.error_box.GeneralErrorBox
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.search.impl.R
import com.lansafen.mobile.features.search.impl.filter.ui.FilterBottomSheetContent
import com.lansafen.mobile.features.search.impl.model.LoadMoreResultsStatus
import com.lansafen.mobile.features.search.impl.model.SearchViewEvent
import com.lansafen.mobile.features.search.impl.model.SearchViewState
import com.lansafen.mobile.features.search.impl.vm.SearchViewModel

/**
 * Text search: the products matching query, with filters and sorting.
 */
@Composable
fun QuerySearchScreen(
    modifier: Modifier,
    query: String,
    onBackClick: () -> Unit,
    onProductClick: (String) -> Unit,
    openCmsPage: (String) -> Unit,
    route: String,
    searchMethod: String,
    requireAuthentication: () -> Unit,
) {
    // The key joins route and query, so route "search" with query "shoes" gives "search/shoes" and
    // each query gets its own view model; the route is passed in as the args.
    val viewModel: SearchViewModel = mavericksViewModel(keyFactory = { "$route/$query" }, argsFactory = { route })
    // The effect restarts when the view model or the query changes, and searchMethod is passed as
    // the search source.
    LaunchedEffect(viewModel, query) {
        viewModel.initialSearchByQuery(query, searchSource = searchMethod)
    }
    SearchScreen(
        modifier = modifier,
        title = query,
        viewModel = viewModel,
        onBackClick = onBackClick,
        onProductClick = onProductClick,
        onTarget = { target -> target.open(onProductClick, { _, _ -> }, openCmsPage) },
        requireAuthentication = requireAuthentication,
    )
}

/**
 * Category search: the products of one category, with the filters and sort order of its URL
 * parameters applied first.
 */
@Composable
fun CategorySearchScreen(
    modifier: Modifier,
    categoryId: Int,
    appliedFilterQueryParams: String,
    onBackClick: () -> Unit,
    onProductClick: (String) -> Unit,
    openCategoryPage: (Int, String?) -> Unit,
    openCmsPage: (String) -> Unit,
    route: String,
    requireAuthentication: () -> Unit,
) {
    // The filter parameters are part of the key, so a category opened with different URL filters
    // gets a separate view model and its own effect run.
    val viewModel: SearchViewModel = mavericksViewModel(
        keyFactory = { "$route/$categoryId/$appliedFilterQueryParams" },
        argsFactory = { route }
    )
    // appliedFilterQueryParams is not an effect key, but a change to it produces a new view model
    // through the key above, and that restarts the effect.
    LaunchedEffect(viewModel, categoryId) {
        viewModel.initialSearchByCategory(categoryId, appliedFilterQueryParams)
    }
    SearchScreen(
        modifier = modifier,
        title = null,
        viewModel = viewModel,
        onBackClick = onBackClick,
        onProductClick = onProductClick,
        onTarget = { target -> target.open(onProductClick, openCategoryPage, openCmsPage) },
        requireAuthentication = requireAuthentication,
    )
}

/**
 * Routes a banner target to the callback for its kind; any other Target subtype is ignored.
 */
private fun Target.open(
    onProductClick: (String) -> Unit,
    openCategoryPage: (Int, String?) -> Unit,
    openCmsPage: (String) -> Unit,
) {
    when (this) {
        is Target.ProductDetails -> onProductClick(productId)
        is Target.Category -> openCategoryPage(categoryId, searchParameters)
        is Target.CmsPage -> openCmsPage(pagePath)
        else -> Unit
    }
}

/**
 * Loading placeholders, the empty view, an error with retry, or the product grid; the filter
 * button opens the filter and sorting panel in place of the grid.
 */
@Composable
private fun SearchScreen(
    modifier: Modifier,
    title: String?,
    viewModel: SearchViewModel,
    onBackClick: () -> Unit,
    onProductClick: (String) -> Unit,
    onTarget: (Target) -> Unit,
    requireAuthentication: () -> Unit,
) {
    // The subscription runs as long as this composition keeps the same view model, and stops when
    // the screen leaves the composition.
    LaunchedEffect(viewModel) { viewModel.subscribeForWishlist() }
    LaunchedEffect(viewModel) {
        // Only AuthenticationRequired is handled, and its reason is not passed on;
        // requireAuthentication is called the same way for every reason.
        viewModel.eventFlow.collect { event ->
            if (event is SearchViewEvent.AuthenticationRequired) requireAuthentication()
        }
    }
    val state by viewModel.collectAsState()
    // The flag uses remember, not rememberSaveable, so the filter panel closes again after a
    // configuration change.
    var showFilters by remember { mutableStateOf(false) }
    // The store region's currency code is what the filter panel uses to label price ranges.
    val currency = LocalStoreRegion.current.currency.currencyCode

    Column(modifier = modifier.fillMaxSize()) {
        CollapsedAppBar(
            title = title,
            navigationIcon = { iconModifier -> BackNavButton(modifier = iconModifier, onClick = onBackClick) },
        )
        Box(modifier = Modifier.fillMaxSize()) {
            when (val viewState = state.viewState) {
                SearchViewState.Loading -> SearchResultLoadingScreen(modifier = Modifier)
                is SearchViewState.Empty -> SearchEmptyView(viewState = viewState)
                is SearchViewState.Error -> GeneralErrorBox(
                    modifier = Modifier.padding(ABDimens.d),
                    state = viewState.buttonState,
                    onButtonClick = viewModel::retryAfterError
                )
                is SearchViewState.Content -> if (showFilters) {
                    // Sorting and submit close the panel before applying, and cancel closes it and
                    // discards the pending changes; onFilterChanged keeps the panel open and only
                    // updates the pending selection.
                    FilterBottomSheetContent(
                        modifier = Modifier.fillMaxSize(),
                        state = viewState.filtersState,
                        currency = currency,
                        onSortingChanged = { sorting ->
                            showFilters = false
                            viewModel.applySorting(sorting)
                        },
                        onFilterChanged = viewModel::updateFilters,
                        onSubmitClicked = { filters ->
                            showFilters = false
                            viewModel.applyFilters(filters)
                        },
                        onCancelClicked = {
                            showFilters = false
                            viewModel.discardFilterChanges()
                        },
                    )
                } else {
                    Column(modifier = Modifier.fillMaxSize()) {
                        TextButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { showFilters = true }
                        ) {
                            // The button text is formatted with the total number of hits
                            // (productsCount).
                            Text(text = stringResource(R.string.search_filter_button, viewState.productsCount))
                        }
                        // The load-more control is enabled only for MORE_AVAILABLE; during
                        // IN_PROGRESS it is disabled but still has loadNextPage; with NONE it gets
                        // null. Clearing a filter from the list calls applyFilterChanges.
                        SearchListView(
                            modifier = Modifier.fillMaxSize(),
                            viewState = viewState,
                            openProductDetails = onProductClick,
                            enabled = viewState.loadMoreResultsStatus == LoadMoreResultsStatus.MORE_AVAILABLE,
                            onSubmit = if (viewState.loadMoreResultsStatus == LoadMoreResultsStatus.NONE) {
                                null
                            } else {
                                viewModel::loadNextPage
                            },
                            onClearFilterClicked = viewModel::applyFilterChanges,
                            onTarget = onTarget,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Retries after an error screen: clears the error, then reruns a pending initial search or loads
 * the next page.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal suspend fun SearchViewModel.refreshSearchPagerAfterError() {
    val screenState = awaitState()
    val viewState = screenState.viewState

    // Outside an error state the call returns without any change.
    if (viewState !is SearchViewState.Error) {
        return
    }

    this@refreshSearchPagerAfterError.setState(reducer = ClearErrorViewState)

    // Without a search request, a pending initial search takes precedence over paging
    if (searchRequest == null) {
        val initialSearch = pendingInitialSearch
        if (initialSearch != null) {
            initialSearch.invoke()
            return
        }
    }

    // Reached when a search request exists or no initial search is pending.
    this@refreshSearchPagerAfterError.loadNextPage()
}

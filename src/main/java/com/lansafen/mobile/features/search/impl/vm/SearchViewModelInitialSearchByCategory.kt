/*
 * Runs the first search for a category by setting sorting, filter states and the search request on
 * the shared view model in that order, then loading a result page. Any throwable goes to
 * showError.
 */
package com.lansafen.mobile.features.search.impl.vm

internal class SearchViewModelInitialSearchByCategory(
    private val model: SearchViewModel,
    private val categoryId: Int,
    private val searchText: String,
) {
    suspend operator fun invoke() {
        try {
            model.sortingViewState = model.currentSortingViewState(categoryId)
            model.filterViewStates = model.loadSearchFilterViewStates(model.filterRequest)
            model.searchRequest = model.createSearchRequest(categoryId)
            model.applyUrlParameters(searchText)
            model.loadSearchResultPage()
        } catch (t: Throwable) {
            model.showError(t)
        }
    }
}

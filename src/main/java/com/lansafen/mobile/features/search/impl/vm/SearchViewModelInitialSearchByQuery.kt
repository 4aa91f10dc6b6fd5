/*
 * Runs the first search for a text query. Sorting options come from the current store config, then
 * filters and the request are set on the view model and a page is loaded. Any throwable is shown
 * as an error.
 */
package com.lansafen.mobile.features.search.impl.vm

internal class SearchViewModelInitialSearchByQuery(
    private val model: SearchViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        try {
            val storeConfig = model.storeConfigurationProvider.currentStoreConfig()
            model.sortingViewState = model.toSortingViewState(storeConfig.sortingOptions)
            model.filterViewStates = model.loadSearchFilterViewStates(model.filterRequest)
            model.searchRequest = model.createSearchRequest(query)
            model.loadSearchResultPage()
        } catch (t: Throwable) {
            model.showError(t)
        }
    }
}

/*
 * Resets paging to page 1 with an empty list, shows the initial loader, then reloads results.
 */
package com.lansafen.mobile.features.search.impl.vm

internal class SearchViewModelRefreshSearchPageOnPull(
    private val model: SearchViewModel,
) {
    suspend operator fun invoke() {
        model.currentPage = 1
        model.productList = emptyList()
        model.showInitialPageLoading()
        model.loadSearchResultPage()
    }
}

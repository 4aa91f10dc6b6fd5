/*
 * Callback over the current state. When the view state is Content, it rebuilds that content with
 * the filter sheet reset to the view model's stored filter states and original item count, then
 * sets a new state through applyState. Any other view state is left unchanged, so discarding does
 * nothing until content is shown.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal class SearchViewModelDiscardFilterChanges1(
    private val viewModel: SearchViewModel
) : (SearchMavericksState) -> Unit {
    override fun invoke(state: SearchMavericksState) {
        val viewState = state.viewState
        if (viewState is SearchViewState.Content) {
            val currentContent = viewState
            val currentSheet = currentContent.filtersState
            val model = viewModel
            // Restores the filter sheet to the last applied filters and item count.
            val nextContent = currentContent.copy(
                filtersState = currentSheet.copy(
                    filters = model.filterViewStates,
                    resultsCount = model.originalItemCount
                )
            )
            model.applyState {
                SearchMavericksState(screenName, nextContent)
            }
        }
    }
}

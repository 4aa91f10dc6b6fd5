/*
 * Takes a state snapshot and stores the given filter list and count in the filter panel. It also
 * sets the call-to-action button to Cta and hands the result to the view model through
 * UpdateFilterUiState, which replaces the whole state.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.search.impl.filter.vm.FilterViewState
import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal class UpdateFilterUiAction(
    private val filters: List<FilterViewState>,
    private val index: Int,
    private val viewModel: SearchViewModel
): (SearchMavericksState) -> Unit {
    override fun invoke(state: SearchMavericksState) {
        // Only a Content view state carries a filter panel; for any other view state nothing is
        // applied.
        if (state.viewState is SearchViewState.Content) {
            // index is written unchanged as resultsCount, so an index of 12 yields resultsCount
            // 12.
            val newState = SearchMavericksState(
                screenName = state.screenName,
                viewState = state.viewState.copy(
                    filtersState = state.viewState.filtersState.copy(
                        filters = filters,
                        resultsCount = index,
                        ctaButtonState = ButtonState.Cta
                    )
                )
            )
            viewModel.applyState(UpdateFilterUiState(newState))
        }
    }
}

/*
 * Runs when the filters change and writes the new filter list into the Content state. It switches
 * the call-to-action button to Progress and keeps the existing results count. The result is then
 * applied through UpdateFiltersStateOnChangeState, which replaces the whole state.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.search.impl.filter.vm.FilterViewState
import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal class UpdateFiltersStateOnChangeAction(
    private val viewModel: SearchViewModel,
    private val filters: List<FilterViewState>
) :(SearchMavericksState) -> Unit{
    override fun invoke(state: SearchMavericksState) {
        // States other than Content are left untouched.
        if (state.viewState is SearchViewState.Content) {
            val newState = SearchMavericksState(
                screenName = state.screenName,
                viewState = state.viewState.copy(
                    filtersState = state.viewState.filtersState.copy(
                        filters = filters,
                        ctaButtonState = ButtonState.Progress
                    )
                )
            )
            viewModel.applyState(UpdateFiltersStateOnChangeState(newState))
        }
    }
}

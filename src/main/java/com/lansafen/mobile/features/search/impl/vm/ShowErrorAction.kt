/*
 * Switches the search screen to the network error state, but only from a loading, error or empty
 * state.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal class ShowErrorAction(
    private val viewModel: SearchViewModel
) : (SearchMavericksState) -> Unit {

    override fun invoke(state: SearchMavericksState) {
        val viewState = state.viewState
        // Content states are left as they are, so a failure does not replace results already on
        // screen.
        if (
            viewState is SearchViewState.Loading
            || viewState is SearchViewState.Error
            || viewState is SearchViewState.Empty
        ) {
            viewModel.applyState(reducer = NetworkErrorReducer)
        }
    }

}

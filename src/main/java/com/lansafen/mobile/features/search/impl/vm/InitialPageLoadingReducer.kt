/*
 * Resets search state to a fresh loading state with the refresh indicator on, at the start of a
 * first-page load.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal object InitialPageLoadingReducer : (SearchMavericksState) -> SearchMavericksState {
    /**
     * A new state is built rather than copied, so only the screen name survives and other fields
     * take their constructor defaults.
     */
    override fun invoke(state: SearchMavericksState): SearchMavericksState =
        SearchMavericksState(
            state.screenName,
            viewState = SearchViewState.Loading,
            isRefreshing = true
        )
}

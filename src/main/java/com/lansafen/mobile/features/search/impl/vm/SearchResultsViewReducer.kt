/*
 * Replaces the search state with a given view state, keeping only the screen name and turning the
 * refresh indicator off; other fields take defaults.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal class SearchResultsViewReducer(
    private val viewState: SearchViewState
) : (SearchMavericksState) -> SearchMavericksState {
    override fun invoke(state: SearchMavericksState) = SearchMavericksState(
        state.screenName,
        viewState,
        isRefreshing = false
    )

}

/*
 * Turns the current search state into a network error state with a Cta button and the refresh
 * indicator off.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal object NetworkErrorReducer : (SearchMavericksState) -> SearchMavericksState {
    /**
     * copy keeps every other field, unlike the reducers that rebuild the state from the screen
     * name alone; ShowErrorAction applies this one.
     */
    override fun invoke(state: SearchMavericksState): SearchMavericksState =
        state.copy(
            viewState = SearchViewState.Error(SearchViewState.Error.Reason.NETWORK, ButtonState.Cta),
            isRefreshing = false
        )
}

/*
 * Maps a state to a copy whose view state is a general Error with its button in Progress. Every
 * other field keeps the value that copy carries over.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal object SearchViewModelRefreshSearchPagerAfterError : (SearchMavericksState) -> SearchMavericksState {
    public override operator fun invoke(state: SearchMavericksState): SearchMavericksState = state.copy(
        viewState = SearchViewState.Error(
            reason = SearchViewState.Error.Reason.GENERAL,
            buttonState = ButtonState.Progress,
        ),
    )
}

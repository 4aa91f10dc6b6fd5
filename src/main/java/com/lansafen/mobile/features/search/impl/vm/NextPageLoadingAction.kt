/*
 * Flags the shown result list as loading its next page, writing the new state through the view
 * model's applyState.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.model.LoadMoreResultsStatus
import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal class NextPageLoadingAction(
    private val viewModel: SearchViewModel
) : (SearchMavericksState) -> Unit {

    override fun invoke(state: SearchMavericksState) {
        val viewState = state.viewState
        // Only content states carry a loadMoreResultsStatus, so in any other state the call does
        // nothing.
        if (viewState is SearchViewState.Content) {

            val updatedViewState = viewState.copy(
                loadMoreResultsStatus = LoadMoreResultsStatus.IN_PROGRESS
            )
            // The view state comes from the passed-in state, not the lambda's receiver, and fields
            // other than the screen name reset to defaults.
            viewModel.applyState {
                SearchMavericksState(this.screenName, updatedViewState)
            }
        }
    }

}

/*
 * Marks a shown result list as having more pages to load, writing the new state through the view
 * model's applyState.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.model.LoadMoreResultsStatus
import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal class MoreResultAvailableAction(
    private val viewModel: SearchViewModel
) : (SearchMavericksState) -> Unit {

    override fun invoke(state: SearchMavericksState) {
        val viewState = state.viewState
        // Loading, error and other non-content states are left untouched, since there is no list
        // to flag.
        if (viewState is SearchViewState.Content) {

            val updatedViewState = viewState.copy(
                loadMoreResultsStatus = LoadMoreResultsStatus.MORE_AVAILABLE
            )
            // Only the screen name and updated view state are kept, so other fields such as
            // isRefreshing go back to their defaults.
            viewModel.applyState {
                SearchMavericksState(this.screenName, updatedViewState)
            }
        }
    }

}

/*
 * Puts the filters' submit button back to its Cta state when results are shown, writing the new
 * state through the view model.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import com.lansafen.mobile.features.search.impl.model.SearchViewState

internal class SetStateNormalSubmitButtonAction(
    private val viewModel: SearchViewModel
) : (SearchMavericksState) -> Unit {

    override fun invoke(state: SearchMavericksState) {
        val viewState = state.viewState
        // Non-content states have no filters, so they are left unchanged.
        if (viewState is SearchViewState.Content) {
            // Built from the passed-in state before applyState runs; fields besides screen name
            // and view state fall back to defaults.
            val updatedState = SearchMavericksState(
                state.screenName,
                viewState.copy(
                    filtersState = viewState.filtersState.copy(
                        ctaButtonState = ButtonState.Cta
                    )
                )
            )
            viewModel.applyState {
                updatedState
            }
        }
    }

}

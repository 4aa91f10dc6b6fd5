/*
 * A reducer that ignores the state it receives and returns the snapshot built beforehand, so
 * applying it replaces the whole state.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.model.SearchMavericksState

internal class UpdateFiltersStateOnChangeState(private val newState: SearchMavericksState) :
    (SearchMavericksState) -> SearchMavericksState {
    override fun invoke(state: SearchMavericksState): SearchMavericksState {
        return newState
    }
}

/*
 * Mavericks screen state that starts as Loading and not refreshing; the one-argument constructor
 * builds it from the screen name alone.
 */
package com.lansafen.mobile.features.search.impl.model

import com.airbnb.mvrx.MavericksState

data class SearchMavericksState(
    val screenName: String,
    val viewState: SearchViewState = SearchViewState.Loading,
    val isRefreshing: Boolean = false,
) : MavericksState {

    constructor(screenNameArg: String) : this(screenName = screenNameArg)
}

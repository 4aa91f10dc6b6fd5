/*
 * Mavericks screen state that holds a view state and starts as Loading(null).
 */
package com.lansafen.mobile.features.discover.impl.model

import com.airbnb.mvrx.MavericksState

data class DiscoverMavericksState(
    val viewState: DiscoverViewState = DiscoverViewState.Loading(null)
) : MavericksState

/*
 * Mavericks state for launch, holding a single view state that starts as Launch.
 */
package com.lansafen.mobile.launch.model

import com.airbnb.mvrx.MavericksState

internal data class LaunchMavericksState(
    val viewState: LaunchViewState = LaunchViewState.Launch,
) : MavericksState

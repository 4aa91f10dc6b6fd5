/*
 * Screen state kept by Mavericks; it starts as Loading with isRefreshing false.
 */
package com.lansafen.mobile.features.profile.impl.profile.vm

import com.airbnb.mvrx.MavericksState

internal data class ProfileMavericksState(
    val viewState: ProfileViewState = ProfileViewState.Loading,
    val isRefreshing: Boolean = false
) : MavericksState

/*
 * Mavericks screen state whose view state begins at the empty input step.
 */
package com.lansafen.mobile.features.auth.impl.reset_password.model

import com.airbnb.mvrx.MavericksState

data class ResetPasswordMavericksViewState(
    val viewState: ResetPasswordViewState = ResetPasswordViewState.Input()
) : MavericksState

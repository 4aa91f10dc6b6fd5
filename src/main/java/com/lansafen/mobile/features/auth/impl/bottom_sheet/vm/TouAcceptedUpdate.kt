package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

/**
 * Sets the checked state of the terms-of-use checkbox.
 */
internal class TouAcceptedUpdate(
    private val accepted: Boolean
) : (AuthSignUpViewState) -> AuthSignUpViewState {
    /**
     * Only the terms-of-use checkbox changes; every other part of the sign-up state is copied
     * unchanged.
     */
    override fun invoke(currentState: AuthSignUpViewState): AuthSignUpViewState = currentState.copy(
        touCheckboxState = currentState.touCheckboxState.withChecked(
            checked = accepted
        )
    )
}

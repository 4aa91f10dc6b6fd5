package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

/**
 * Clears the email error on each edit. EmailSet validates the field again.
 */
internal object AuthAuthSignUpViewModelOnEmailChanged1 : (AuthSignUpViewState) -> AuthSignUpViewState {
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {
        return state.copy(
            emailInputState = state.emailInputState.clearError()
        )
    }
}

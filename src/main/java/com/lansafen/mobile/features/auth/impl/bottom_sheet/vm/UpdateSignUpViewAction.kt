package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

/**
 * Sets the view model's state to the result of applying [function] to the current sign-up state.
 */
internal class UpdateSignUpViewAction(
    private val model: AuthSignUpViewModel,
    private val function: (AuthSignUpViewState) -> AuthSignUpViewState
) : (AuthSignUpViewState) -> Unit {
    override fun invoke(currentState: AuthSignUpViewState) {
        // function is applied to the state passed to this call; setState only stores what it
        // returns.
        model.setState { function(currentState) }
    }
}

package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

internal class AuthAuthSignUpViewModelOnEmailSet1(
    private val viewModel: AuthAuthSignUpViewModel
) : (AuthSignUpViewState) -> AuthSignUpViewState {
    /**
     * Validates the email against the view model's current input and keeps only the resulting
     * field state.
     */
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {
        val input = viewModel.input
        val fieldCheckedState = state.emailInputState.validate(input)
        return state.copy(
            emailInputState = fieldCheckedState.first
        )
    }
}

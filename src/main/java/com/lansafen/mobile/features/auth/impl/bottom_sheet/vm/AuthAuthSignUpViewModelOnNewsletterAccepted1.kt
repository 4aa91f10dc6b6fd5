package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

internal class AuthAuthSignUpViewModelOnNewsletterAccepted1(
    private val accepted: Boolean
) : (AuthSignUpViewState) -> AuthSignUpViewState {
    /**
     * The checkbox state is nullable. When it is absent it stays null and the accepted flag has no
     * effect.
     */
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {
        val checkboxState = state.newsletterCheckboxState
        return state.copy(
            newsletterCheckboxState = checkboxState
                ?.withChecked(accepted)
        )
    }
}

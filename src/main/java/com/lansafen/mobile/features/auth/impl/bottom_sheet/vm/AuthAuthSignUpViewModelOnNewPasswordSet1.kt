package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.edit.password.validateField

/**
 * Validates only the new password field, using input read from the view model when the reducer
 * runs, so the check sees values current then.
 */
internal class AuthAuthSignUpViewModelOnNewPasswordSet1(
    private val viewModel: AuthAuthSignUpViewModel
) : (AuthSignUpViewState) -> AuthSignUpViewState {
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {
        val fieldId = PasswordInputFieldState.ID.NEW_PASSWORD
        val input = viewModel.input
        return state.copy(
            passwordInputStates = state.passwordInputStates.validateField(
                fieldId = fieldId,
                input = input
            )
        )
    }
}

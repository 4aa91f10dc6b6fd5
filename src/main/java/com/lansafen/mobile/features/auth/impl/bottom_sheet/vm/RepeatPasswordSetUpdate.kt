package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.edit.password.validateField

/**
 * Validates the repeat-password field against the current sign-up input.
 */
internal class RepeatPasswordSetUpdate(
    private val model: AuthAuthSignUpViewModel
) : (AuthSignUpViewState) -> AuthSignUpViewState {
    override fun invoke(currentState: AuthSignUpViewState): AuthSignUpViewState {
        val id = PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD
        // Validation reads the model's sign-up input rather than the view state, so that input
        // must already hold the repeated password when this runs.
        val passwordInputStates = validateField(
            states = currentState.passwordInputStates,
            fieldStateId = id,
            input = model.signUpInput
        )
        return currentState.copy(passwordInputStates = passwordInputStates)
    }
}

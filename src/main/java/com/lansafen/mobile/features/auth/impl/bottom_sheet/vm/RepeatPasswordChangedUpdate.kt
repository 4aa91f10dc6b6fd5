package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.edit.password.clearFieldError

/**
 * Clears the error of the repeat-password field while it is being edited.
 */
internal object RepeatPasswordChangedUpdate : (AuthSignUpViewState) -> AuthSignUpViewState {
    override fun invoke(currentState: AuthSignUpViewState): AuthSignUpViewState {
        val id = PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD
        // Only the repeat-password error is cleared and nothing is validated, so the field shows
        // no error while it is edited.
        val passwordInputStates = clearFieldError(
            states = currentState.passwordInputStates,
            fieldStateId = id
        )
        return currentState.copy(passwordInputStates = passwordInputStates)
    }
}

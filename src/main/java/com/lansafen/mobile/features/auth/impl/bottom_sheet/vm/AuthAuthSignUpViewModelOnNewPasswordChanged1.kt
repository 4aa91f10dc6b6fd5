package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.edit.password.clearFieldError

/**
 * Clears the error of the new password field only, selected by its ID, while the user edits it.
 */
internal object AuthAuthSignUpViewModelOnNewPasswordChanged1 : (AuthSignUpViewState) -> AuthSignUpViewState {
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {
        val fieldId = PasswordInputFieldState.ID.NEW_PASSWORD
        return state.copy(
            passwordInputStates = state.passwordInputStates.clearFieldError(
                fieldId = fieldId
            )
        )
    }
}

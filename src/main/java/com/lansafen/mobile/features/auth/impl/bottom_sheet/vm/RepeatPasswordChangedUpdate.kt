package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.edit.password.clearFieldError

/**
 * Clears the error of the repeat-password field while it is being edited.
 */
internal fun AuthSignUpViewState.repeatPasswordChanged(): AuthSignUpViewState {
    val id = PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD
    // Only the repeat-password error is cleared and nothing is validated, so the field shows
    // no error while it is edited.
    val passwordInputStates = passwordInputStates.clearFieldError(
        id = id
    )
    return copy(passwordInputStates = passwordInputStates)
}

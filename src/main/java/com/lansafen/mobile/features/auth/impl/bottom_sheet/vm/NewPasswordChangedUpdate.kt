/*
 * Returns a copy of the view state whose password field list has gone through clearFieldError for
 * the NEW_PASSWORD id, while every other part of the state is copied unchanged.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.edit.password.clearFieldError

internal fun AuthSignUpViewState.newPasswordChanged(): AuthSignUpViewState {
    val fieldId = PasswordInputFieldState.ID.NEW_PASSWORD
    return copy(
        passwordInputStates = passwordInputStates.clearFieldError(
            id = fieldId
        )
    )
}

package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.SignUpBottomSheetInput
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.edit.password.validateField

/**
 * Validates the repeat-password field against the current sign-up input.
 */
internal fun AuthSignUpViewState.repeatPasswordSet(input: SignUpBottomSheetInput): AuthSignUpViewState {
    val id = PasswordInputFieldState.ID.REPEAT_NEW_PASSWORD
    // Validation reads the sign-up input rather than the view state, so that input
    // must already hold the repeated password when this runs.
    val passwordInputStates = passwordInputStates.validateField(
        id = id,
        input = input
    )
    return copy(passwordInputStates = passwordInputStates)
}

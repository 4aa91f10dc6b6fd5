/*
 * onNewPasswordSet stores the password in the input before calling this, so the check runs on the
 * value just committed.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.SignUpBottomSheetInput
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.edit.password.validateField

/**
 * Validates only the new password field against the current sign-up input.
 */
internal fun AuthSignUpViewState.newPasswordSet(input: SignUpBottomSheetInput): AuthSignUpViewState {
    // Only the NEW_PASSWORD entry is targeted. The repeat field is validated by its own reducer,
    // repeatPasswordSet.
    val fieldId = PasswordInputFieldState.ID.NEW_PASSWORD
    return copy(
        passwordInputStates = passwordInputStates.validateField(
            id = fieldId,
            input = input
        )
    )
}

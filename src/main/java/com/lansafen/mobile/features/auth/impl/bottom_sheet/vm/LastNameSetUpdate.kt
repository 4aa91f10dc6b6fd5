/*
 * onLastNameSet stores the last name in the input before calling this, so validateField checks the
 * value just committed and not the previous one.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.SignUpBottomSheetInput
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState
import com.lansafen.mobile.features.edit.name.NameInputFieldState
import com.lansafen.mobile.features.edit.name.validateField

/**
 * Validates only the last name field against the current sign-up input.
 */
internal fun AuthSignUpViewState.lastNameSet(input: SignUpBottomSheetInput): AuthSignUpViewState {
    // The ID selects which entry of nameInputStates validateField checks.
    val fieldId = NameInputFieldState.ID.LAST_NAME
    return copy(
        nameInputStates = nameInputStates.validateField(
            id = fieldId,
            nameInput = input
        )
    )
}

package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.SignUpBottomSheetInput
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

/**
 * Validates the email against the current sign-up input and keeps only the resulting
 * field state.
 */
internal fun AuthSignUpViewState.emailSet(input: SignUpBottomSheetInput): AuthSignUpViewState {
    val fieldCheckedState = emailInputState.validate(input)
    return copy(
        emailInputState = fieldCheckedState.value
    )
}

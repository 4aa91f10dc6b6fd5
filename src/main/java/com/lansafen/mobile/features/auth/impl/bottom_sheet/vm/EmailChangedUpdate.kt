/*
 * Returns a copy of the view state in which only the email field is replaced, by the result of its
 * clearError call.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

internal fun AuthSignUpViewState.emailChanged(): AuthSignUpViewState {
    return copy(
        emailInputState = emailInputState.clearError()
    )
}

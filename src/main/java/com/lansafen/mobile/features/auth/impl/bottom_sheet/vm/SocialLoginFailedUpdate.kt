package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

/**
 * Applies the same transform as signUpFailed.
 */
internal fun AuthSignUpViewState.socialLoginFailedReducer(): AuthSignUpViewState {
    return markAllTouched()
}

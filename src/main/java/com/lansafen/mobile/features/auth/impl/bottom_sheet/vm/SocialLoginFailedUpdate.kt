package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

/**
 * Applies the same transform as MarkAllTouchedUpdate under a separate type.
 */
internal fun AuthSignUpViewState.socialLoginFailedReducer(): AuthSignUpViewState {
    return markAllTouched()
}

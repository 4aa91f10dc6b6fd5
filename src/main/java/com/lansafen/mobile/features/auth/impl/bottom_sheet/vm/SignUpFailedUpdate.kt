/*
 * Handles a failed sign-up by delegating wholly to markAllTouched, with no other change.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

internal fun AuthSignUpViewState.signUpFailed(): AuthSignUpViewState {
    return markAllTouched()
}

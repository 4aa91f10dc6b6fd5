package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

/**
 * Applies the same transform as MarkAllTouchedUpdate under a separate type.
 */
internal object MarkAllTouchedSecondUpdate : (AuthSignUpViewState) -> AuthSignUpViewState {
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {
        return state.markAllTouched()
    }
}

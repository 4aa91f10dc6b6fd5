package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

internal object ProgressUpdate : (AuthSignUpViewState) -> AuthSignUpViewState {
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {

        // Email and password fields are disabled while the button shows progress; address fields
        // are left untouched.
        return state.copy(
            buttonState = ButtonState.Progress,
            passwordInputStates = state.passwordInputStates.map { it.setEnabled(false) },
            emailInputState = state.emailInputState.setEnabled(false)
        )
    }
}

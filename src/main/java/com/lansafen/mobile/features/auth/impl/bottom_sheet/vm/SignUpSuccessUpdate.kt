/*
 * Stateless singleton of the state-to-state function type, so it can be passed straight to
 * updateSignUpView. It changes only buttonState, setting it to Success.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

internal object SignUpSuccessUpdate : (AuthSignUpViewState) -> AuthSignUpViewState {
    override fun invoke(state: AuthSignUpViewState): AuthSignUpViewState {
        return state.copy(buttonState = ButtonState.Success)
    }
}

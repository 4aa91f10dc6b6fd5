/*
 * Puts the form into its busy look: the button shows progress, every password field turns
 * non-editable and email is disabled. Address fields stay as they are.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.auth.impl.bottom_sheet.model.AuthSignUpViewState

internal fun AuthSignUpViewState.inProgressChanged(): AuthSignUpViewState {

    return copy(
        buttonState = ButtonState.Progress,
        passwordInputStates = passwordInputStates.map { it.withEditable(false) },
        emailInputState = emailInputState.copy(isEnabled = false)
    )
}

/*
 * Models the reset-password screen as either an editable input step or a terminal step that
 * carries an email.
 */
package com.lansafen.mobile.features.auth.impl.reset_password.model

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.edit.email.EmailInputFieldState
import com.lansafen.mobile.features.edit.email.toInputFieldState

sealed interface ResetPasswordViewState {
    data class Input(
        val emailInputState: EmailInputFieldState,
        val buttonState: ButtonState,
    ) : ResetPasswordViewState {

        /**
         * Delegates with a null email, so the default Mavericks state starts with an empty field.
         */
        constructor() : this(
            ResetPasswordInput(null)
        )

        /**
         * Always starts with a call-to-action button, whatever email is given.
         */
        constructor(
            input: ResetPasswordInput
        ) : this(
            emailInputState = input.toInputFieldState(
                isUsername = false,
            ),
            buttonState = ButtonState.Cta,
        )
    }

    /**
     * Requires a non-null email, unlike the nullable email the input step is built from.
     */
    data class Terminal(
        val email: String,
    ) : ResetPasswordViewState
}

package com.lansafen.mobile.features.auth.impl.bottom_sheet.model

import androidx.compose.ui.autofill.AutofillType
import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.edit.email.EmailInputFieldState
import com.lansafen.mobile.features.edit.email.toInputFieldState
import com.lansafen.mobile.features.edit.password.PasswordInputFieldState
import com.lansafen.mobile.features.store_config.model.defaultConfiguration

data class AuthSignInViewState(
    val emailInputState: EmailInputFieldState,
    val passwordInputState: PasswordInputFieldState,
    val buttonState: ButtonState
) : MavericksState {

    /**
     * Empty form: email and current password both start as null.
     */
    constructor() : this(
        input = AuthSignInInput(email = null, currentPassword = null)
    )

    /**
     * isUsername = false puts the email field in sign-in mode. Password rules come from
     * defaultConfiguration, not from a passed-in store configuration. Password autofill lets saved
     * credentials fill the field.
     */
    constructor(input: AuthSignInInput) : this(
        emailInputState = input.toInputFieldState(isUsername = false),
        passwordInputState = PasswordInputFieldState(
            id = PasswordInputFieldState.ID.CURRENT_PASSWORD,
            passwordSecurityLevelConfiguration = defaultConfiguration.passwordSecurityLevelConfiguration,
            autofillTypes = listOf(AutofillType.Password),
        ),
        buttonState = ButtonState.Cta
    )

}

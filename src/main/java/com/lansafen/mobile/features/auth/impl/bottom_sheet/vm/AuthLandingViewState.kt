/*
 * Immutable Mavericks state for the landing screen, holding the email field, the button state and
 * an optional response error, with all updates made through copy.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import androidx.compose.ui.autofill.AutofillType
import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.edit.common.ResponseError
import com.lansafen.mobile.features.edit.email.EmailInputFieldState

/**
 * By default the email field offers Username and EmailAddress autofill types, the button is Cta
 * and there is no error.
 */
data class AuthLandingViewState(
    val emailInputState: EmailInputFieldState = EmailInputFieldState(
        examples = listOf(AutofillType.Username, AutofillType.EmailAddress),
    ),
    val buttonState: ButtonState = ButtonState.Cta,
    val responseError: ResponseError? = null,
) : MavericksState {
    /**
     * Replaces all three fields together, so passing null for error clears any earlier response
     * error instead of keeping it.
     */
    fun create(emailState: EmailInputFieldState, buttonState: ButtonState, error: ResponseError?) =
        copy(emailInputState = emailState, buttonState = buttonState, responseError = error)
}

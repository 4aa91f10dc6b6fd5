/*
 * Closed set of three events: sign in with a required email, sign up with an optional email, or
 * reset the password.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

sealed interface AuthLandingEvent {
    data class SignInUser(val email: String) : AuthLandingEvent
    data class SignUpUser(val email: String?) : AuthLandingEvent
    data object ResetPassword : AuthLandingEvent
}

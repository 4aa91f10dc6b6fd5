package com.lansafen.mobile.features.auth_manager.api.model

import com.lansafen.mobile.common.utils.state.DataSourceException

/**
 * What happened to the customer's session.
 */
sealed interface AuthManagerEvent {
    /** A sign-in, sign-up or social login has started. */
    data object InProgress : AuthManagerEvent
    data object SignInSuccess : AuthManagerEvent
    data object SignUpSuccess : AuthManagerEvent
    data object LogoutSuccess : AuthManagerEvent
    /** The session changed outside the app's own forms (web page, expiry). */
    data object SessionUpdated : AuthManagerEvent
    data class SignInFailure(val error: DataSourceException) : AuthManagerEvent
    data class SignUpFailure(val exception: DataSourceException) : AuthManagerEvent
    data class SocialLoginFailed(val message: String) : AuthManagerEvent
}

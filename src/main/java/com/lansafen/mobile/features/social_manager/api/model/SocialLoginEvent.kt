/*
 * Social login events: in progress, success, or failure with an error, each result naming its
 * provider.
 */
package com.lansafen.mobile.features.social_manager.api.model

sealed interface SocialLoginEvent {
    data object LoginInProgress : SocialLoginEvent
    data class LoginSuccess(val socialType: SocialType) : SocialLoginEvent
    data class LoginFailed(val socialType: SocialType, val error: String) : SocialLoginEvent
}

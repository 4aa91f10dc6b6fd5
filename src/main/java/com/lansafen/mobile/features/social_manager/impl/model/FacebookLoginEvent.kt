/*
 * Sealed Facebook login event; its only case carries an error string, empty by default.
 */
package com.lansafen.mobile.features.social_manager.impl.model

sealed interface FacebookLoginEvent {
    data class FbLoginError(
        val error: String = "",
    ) : FacebookLoginEvent
}

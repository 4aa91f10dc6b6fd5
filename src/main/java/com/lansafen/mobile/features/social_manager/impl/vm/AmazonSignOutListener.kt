/*
 * Receives the result of the token lookup started by AmazonManager.onAmazonSignOut and signs out
 * of Amazon only when a token came back, using the manager's context. The outcomes of both the
 * lookup and the sign-out are only logged, and no login events are sent.
 */
package com.lansafen.mobile.features.social_manager.impl.vm

import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.Listener
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult
import com.lansafen.mobile.common.utils.logger.ABLogger

class AmazonSignOutListener(
    private val manager: AmazonManager,
) : Listener<AuthorizeResult, AuthError> {

    override fun onSuccess(result: AuthorizeResult) {
        // A null token means there is no session to end, so nothing further is done.
        if (result.accessToken != null) {
            AuthorizationManager.signOut(
                manager.context,
                object : Listener<Void?, AuthError?> {
                    override fun onSuccess(result: Void?) {
                        ABLogger.debug("amazon sign out successfully")
                    }

                    override fun onError(error: AuthError?) {
                        ABLogger.debug("amazon sign out error - ${error?.message.orEmpty()}")
                    }
                }
            )
        }
    }

    override fun onError(error: AuthError?) {
        ABLogger.debug("amazon getToken error - ${error?.message.orEmpty()}")
    }
}

/*
 * Receives the Amazon authorization result for a sign-in started through AmazonManager and turns
 * it into AmazonLoginEvent values on the manager's events channel. On success it sends
 * AMAZON_IN_PROGRESS, then checks the access token with the manager's socialTokenRepository in a
 * coroutine on the shared AmazonManager.scope. That job is stored in manager.signInJob, so a newer
 * success cancels an older check. Cancellation and SDK errors send AMAZON_CANCEL or AMAZON_ERROR
 * directly, without any network call.
 */
package com.lansafen.mobile.features.social_manager.impl.vm

import com.lansafen.mobile.common.utils.state.fold
import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.authorization.AuthCancellation
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.social_manager.impl.model.AmazonLoginEvent
import com.lansafen.mobile.features.social_manager.impl.model.VerificationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AmazonAuthorizeListener(private val manager: AmazonManager) : AuthorizeListener() {

    override fun onCancel(cancellation: AuthCancellation?) {
        k()
    }

    override fun onSuccess(result: AuthorizeResult) {
        manager.events.trySend(AmazonLoginEvent.AMAZON_IN_PROGRESS)
        // A null token becomes an empty string, which is still sent for verification.
        val accessToken: String = result.accessToken.orEmpty()
        // Only one check runs at a time: an active earlier job is cancelled before the new job
        // takes its place in the manager's shared field.
        if (manager.signInJob != null && manager.signInJob?.isActive == true) {
            manager.signInJob?.cancel()
        }
        manager.signInJob = AmazonManager.scope.launch(Dispatchers.IO) {
            // Any status other than VERIFICATION_SUCCESSFUL, and any error, ends in AMAZON_ERROR;
            // a cancelled request, such as an older job cancelled above, only logs and sends no
            // event.
            manager.socialTokenRepository.verifySocialConnectToken(accessToken, 2, "Herr")
                .fold(
                    onSuccess = {
                        when (it.status) {
                            VerificationStatus.VERIFICATION_SUCCESSFUL -> {
                                manager.events.trySend(AmazonLoginEvent.AMAZON_SUCCESS)
                            }

                            else -> {
                                manager.events.trySend(AmazonLoginEvent.AMAZON_ERROR)
                            }
                        }
                    },
                    onError = {
                        manager.events.trySend(AmazonLoginEvent.AMAZON_ERROR)
                    },
                    onCancelled = {
                        ABLogger.debug("Cancelled request amazon sign in")
                    },
                )
        }
    }

    override fun onError(error: AuthError) {
        manager.events.trySend(AmazonLoginEvent.AMAZON_ERROR)
        ABLogger.error("Amazon Login Failed : ${error.message}")
    }

    /**
     * Called from onCancel; it logs the cancellation and reports AMAZON_CANCEL.
     */
    fun k() {
        ABLogger.debug("Amazon Login Cancelled")
        manager.events.trySend(AmazonLoginEvent.AMAZON_CANCEL)
    }
}

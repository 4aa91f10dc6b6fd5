/*
 * Checks a Facebook access token with the social token repository and reports the outcome. A
 * successful status calls the caller's onSuccess; any other status or an error sends FbLoginError
 * on eventFlow and then calls signOut. Each onFbSignIn launches the check on the shared companion
 * scope and keeps it in signInJob, cancelling an earlier check that is still active. signOut needs
 * no instance: it revokes the app's permissions with a Graph API DELETE and then logs out locally.
 */
package com.lansafen.mobile.features.social_manager.impl.vm

import com.lansafen.mobile.common.utils.state.fold
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.features.social_manager.impl.model.FacebookLoginEvent
import com.lansafen.mobile.features.social_manager.impl.model.VerificationStatus
import com.lansafen.mobile.features.social_manager.impl.repository.SocialTokenRepository
import com.lansafen.mobile.features.social_manager.impl.repository.SocialTokenRepositoryImpl
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FacebookManager(socialTokenRepository: SocialTokenRepositoryImpl) {

    private val socialTokenRepository: SocialTokenRepository = socialTokenRepository

    private val events = Channel<FacebookLoginEvent>()
    val eventFlow: Flow<FacebookLoginEvent> = events.receiveAsFlow()

    private var signInJob: Job? = null

    fun onFbSignIn(
        token: String,
        onSuccess: () -> Unit,
    ) {
        if (signInJob != null && signInJob?.isActive == true) {
            signInJob?.cancel()
        }
        // The check runs on Dispatchers.IO, so onSuccess is invoked on an IO thread rather than on
        // the caller's thread.
        signInJob = scope.launch(Dispatchers.IO) {
            socialTokenRepository.verifySocialConnectToken(token, 1, "Herr")
                .fold(
                    onSuccess = {
                        when (it.status) {
                            VerificationStatus.VERIFICATION_SUCCESSFUL -> {
                                onSuccess()
                            }

                            else -> {
                                events.trySend(FacebookLoginEvent.FbLoginError())
                                signOut()
                            }
                        }
                    },
                    onError = {
                        val message = if (it is DataSourceException.Server) {
                            it.error?.message
                        } else ""
                        events.trySend(FacebookLoginEvent.FbLoginError(message.orEmpty()))
                        signOut()
                    },
                    onCancelled = {
                        ABLogger.debug("Cancelled request fb sign in")
                    },
                )
        }

    }

    companion object {
        /**
         * Shared across all instances; the SupervisorJob keeps one failed check from cancelling
         * the others.
         */
        val scope = CoroutineScope(SupervisorJob())

        // Revokes the app's permissions for the current access token, if any.
        fun signOut() {
            AccessToken.getCurrentAccessToken()?.let {
                // LoginManager logs out in the request's completion callback, so the local logout
                // waits until the DELETE request has finished, whatever its result.
                GraphRequest(
                    it,
                    "/me/permissions/",
                    null,
                    HttpMethod.DELETE,
                    { LoginManager.getInstance().logOut() },
                ).executeAsync()
            }
        }
    }
}

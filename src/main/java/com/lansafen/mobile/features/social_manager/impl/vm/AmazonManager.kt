/*
 * Holds the state for an Amazon sign-in: the repository that checks tokens, the RequestContext,
 * the current verification job and a channel of AmazonLoginEvent values exposed as eventFlow.
 * requestContext must be assigned and registerAmazonListener called before authorize, so that
 * results reach an AmazonAuthorizeListener. That listener writes back into events and signInJob.
 * Sign-out goes through AmazonSignOutListener instead and sends no events.
 */
package com.lansafen.mobile.features.social_manager.impl.vm

import android.content.Context
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest
import com.amazon.identity.auth.device.api.authorization.ProfileScope
import com.amazon.identity.auth.device.api.workflow.RequestContext
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.social_manager.impl.model.AmazonLoginEvent
import com.lansafen.mobile.features.social_manager.impl.repository.SocialTokenRepository
import com.lansafen.mobile.features.social_manager.impl.repository.SocialTokenRepositoryImpl
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class AmazonManager(
    socialTokenRepository: SocialTokenRepositoryImpl,
    val context: Context,
) {
    val socialTokenRepository: SocialTokenRepository = socialTokenRepository

    /**
     * Unbuffered channel that senders write with trySend; through receiveAsFlow each event goes to
     * only one collector.
     */
    val events = Channel<AmazonLoginEvent>()
    val eventFlow: Flow<AmazonLoginEvent> = events.receiveAsFlow()

    var signInJob: Job? = null

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException; authorize catches
     * that as an Exception and reports AMAZON_ERROR, while registerAmazonListener lets it
     * propagate.
     */
    lateinit var requestContext: RequestContext

    fun authorize() {
        try {
            val request = AuthorizeRequest.Builder(requestContext).run {
                addScopes(ProfileScope.profile())
                build()
            }
            AuthorizationManager.authorize(request)
        } catch (e: Exception) {
            events.trySend(AmazonLoginEvent.AMAZON_ERROR)
            ABLogger.error("Amazon authorize Failed : ${e.message}")
        }
    }

    fun registerAmazonListener() {
        requestContext.registerListener(AmazonAuthorizeListener(this))
    }

    /**
     * Looks up the current Amazon token; AmazonSignOutListener signs out when there is one.
     */
    fun onAmazonSignOut() {
        AuthorizationManager.getToken(context, arrayOf(ProfileScope.profile()), AmazonSignOutListener(this))
    }

    companion object {
        /**
         * Shared by every instance and by AmazonAuthorizeListener; the SupervisorJob keeps one
         * failed job from cancelling the others.
         */
        val scope = CoroutineScope(SupervisorJob())
    }
}

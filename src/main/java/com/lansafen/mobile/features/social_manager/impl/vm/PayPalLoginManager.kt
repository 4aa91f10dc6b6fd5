/*
 * Starts a PayPal sign-in in an external browser and turns the redirect back into sign-in events.
 * startPayPalLogin stores a random state in the companion object, so every instance shares it, and
 * then opens the authorize URL. handleRedirectIntent checks the returned state against that stored
 * value and exchanges the code through the repository on the IO dispatcher. Outcomes reach
 * collectors of eventFlow, so startPayPalLogin must run before a redirect carrying a code can be
 * accepted.
 */
package com.lansafen.mobile.features.social_manager.impl.vm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.social_manager.impl.model.PayPalLoginEvent
import com.lansafen.mobile.features.social_manager.impl.model.VerificationStatus
import com.lansafen.mobile.features.social_manager.impl.repository.SocialTokenRepository
import com.lansafen.mobile.features.social_manager.impl.repository.SocialTokenRepositoryImpl
import java.net.URLEncoder
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PayPalLoginManager(
    repository: SocialTokenRepositoryImpl
) {
    private val repository: SocialTokenRepository = repository
    /**
     * A rendezvous channel, so trySend delivers an event only while a collector is suspended
     * waiting for it.
     */
    private val events = Channel<PayPalLoginEvent>()
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val eventFlow: Flow<PayPalLoginEvent> = events.receiveAsFlow()

    private lateinit var signInJob: Job

    fun handleRedirectIntent(intent: Intent) {
        val uri = intent.data
        // This is a substring test, so any URI whose text contains the redirect value passes.
        if (uri == null || !uri.toString().contains(PAY_PAL_REDIRECT)) return

        val expectedState = pendingState
        val authorizationCode = uri.getQueryParameter("code")
        if (authorizationCode != null) {
            // A mismatched or missing state leaves pendingState unchanged, so a later redirect
            // with the right state is still accepted.
            if (expectedState == null || uri.getQueryParameter("state") != expectedState) {
                ABLogger.debug("PayPal redirect does not match the pending sign in request")
                return
            }
            // Clearing the state makes it single-use, so a repeated redirect with the same state
            // is ignored.
            pendingState = null
            events.trySend(PayPalLoginEvent.PAYPAL_IN_PROGRESS)
            if (::signInJob.isInitialized && signInJob.isActive) signInJob.cancel()
            signInJob = scope.launch(Dispatchers.IO) {
                when (val result = repository.socialConnectLogin(
                    authorizationCode,
                    "paypal",
                    "Herr"
                )
                ) {
                    is DomainResult.Success -> when (result.data.status) {
                        VerificationStatus.VERIFICATION_SUCCESSFUL -> {
                            events.trySend(PayPalLoginEvent.PAYPAL_SUCCESS)
                        }

                        else -> {
                            events.trySend(PayPalLoginEvent.PAYPAL_ERROR)
                        }
                    }

                    is DomainResult.Error -> {
                        events.trySend(PayPalLoginEvent.PAYPAL_ERROR)
                    }

                    is DomainResult.Cancelled -> {
                        ABLogger.debug("Cancelled request PayPal sign in")
                    }
                }
            }
        } else if (uri.getQueryParameter("error") != null) {
            pendingState = null
            events.trySend(PayPalLoginEvent.PAYPAL_ERROR)
        }
    }

    fun startPayPalLogin(context: Context) {
        val encodedRedirectUri =
            URLEncoder.encode(PAY_PAL_REDIRECT, "UTF-8")
        val state = newState()
        // The state is stored before the browser opens, so it is already set when the redirect
        // arrives.
        pendingState = state
        val authUrl = "https://www.paypal.com/signin/authorize?" +
                "response_type=code&" +
                "flowEntry=static&" +
                "client_id=$PAY_PAL_CLIENT_ID&" +
                "scope=openid%20profile%20email&" +
                "redirect_uri=$encodedRedirectUri&" +
                "state=$state"

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authUrl))
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // If no activity can handle the intent, pendingState stays set to this attempt's
            // state.
            ABLogger.debugWithException("Can't start activity for PayPal login", e)
            events.trySend(PayPalLoginEvent.PAYPAL_ERROR)
        }
    }

    companion object {
        private const val PAY_PAL_REDIRECT = "com.example.mobile://paypalintegration"
        private const val PAY_PAL_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID"

        /**
         * The SupervisorJob keeps one failed sign-in job from cancelling the scope, which outlives
         * every instance.
         */
        private val scope = CoroutineScope(SupervisorJob())

        /**
         * Volatile makes a write from one thread visible to reads on any other thread.
         */
        @Volatile
        private var pendingState: String? = null

        private fun newState(): String {
            val bytes = ByteArray(32)
            SecureRandom().nextBytes(bytes)
            // 32 bytes encode to 43 unpadded URL-safe characters, so the state can go into the
            // query string without escaping.
            return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }
    }
}

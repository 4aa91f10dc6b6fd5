/*
 * Connects Facebook, Amazon and PayPal sign-in to one stream of login events. `showLoginButton`
 * renders a panel whose callbacks turn success, progress and failure into `SocialLoginEvent`s,
 * which reach callers through `events()`. `initialize` assigns the Amazon request context that
 * `handleResult` later resumes, so it is expected to run first. The login config is rebuilt from
 * consent and store settings whenever consent changes.
 */
package com.lansafen.mobile.features.social_manager.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import com.amazon.identity.auth.device.api.workflow.RequestContext
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.social_manager.api.SocialLoginManager
import com.lansafen.mobile.features.social_manager.api.model.SocialAuthConfig
import com.lansafen.mobile.features.social_manager.api.model.SocialLoginEvent
import com.lansafen.mobile.features.social_manager.impl.ui.SocialLoginPanel
import com.lansafen.mobile.features.social_manager.impl.vm.AmazonManager
import com.lansafen.mobile.features.social_manager.impl.vm.FacebookManager
import com.lansafen.mobile.features.social_manager.impl.vm.PayPalLoginManager
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.facebook.internal.CallbackManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SocialLoginManagerImpl(
    private val facebookManager: FacebookManager,
    private val amazonManager: AmazonManager,
    private val payPalLoginManager: PayPalLoginManager,
    private val consentProvider: ConsentProvider,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    private val storeConfigurationProvider: StoreConfigurationProvider,
) : SocialLoginManager {
    /**
     * Created on first use in `showLoginButton`, so every recomposition hands the panel the same
     * callback manager instance.
     */
    private val callbackManagerLazy = lazy { CallbackManagerImpl() }
    /**
     * `SupervisorJob` keeps one failed emission from cancelling the later ones; nothing here
     * cancels the scope, so it lives as long as this object.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())
    /**
     * There is no replay and no buffer, so an event emitted while nobody collects is dropped, and
     * with collectors present `emit` suspends until each has taken it.
     */
    private val eventFlowImpl = MutableSharedFlow<SocialLoginEvent>()
    private val eventFlow = eventFlowImpl.asSharedFlow()
    override fun events(): Flow<SocialLoginEvent> = eventFlow

    override fun logout() {
        // Facebook sign-out goes through the class itself, not the injected `facebookManager`
        // instance.
        FacebookManager.signOut()
        amazonManager.onAmazonSignOut()
    }

    override fun handleResult(data: Intent?) {
        // A null intent still resumes the Amazon context; only a non-null intent is passed to the
        // PayPal redirect handler.
        amazonManager.requestContext.onResume()
        data?.let { payPalLoginManager.handleRedirectIntent(it) }
    }

    @Composable
    override fun showLoginButton(
        enabled: Boolean,
        onSocialSignIn: () -> Unit,
    ) {
        // `remember` keeps this state across recompositions, and its first value reflects consent
        // and store configuration at first composition.
        val socialAuthConfig = remember {
            mutableStateOf(
                SocialAuthConfig(
                    consentProvider = consentProvider,
                    storeConfiguration = storeConfigurationProvider.getConfiguration(),
                ),
            )
        }
        // Rebuild the config whenever the user's consent changes
        LaunchedEffect(consentProvider) {
            // The effect is keyed on `consentProvider`, so collection restarts only when a
            // different provider is passed; each update rereads store configuration and recomposes
            // the panel.
            consentProvider.getConsentUpdates()
                .collect {
                    socialAuthConfig.value = SocialAuthConfig(
                        consentProvider = consentProvider,
                        storeConfiguration = storeConfigurationProvider.getConfiguration(),
                    )
                }
        }
        SocialLoginPanel(
            socialAuthConfig = socialAuthConfig.value,
            isEnabled = enabled,
            callbackManager = callbackManagerLazy.value,
            networkConnectivityObserver = networkConnectivityObserver,
            facebookManager = facebookManager,
            amazonManager = amazonManager,
            payPalLoginManager = payPalLoginManager,
            onSocialSignIn = { socialType ->
                coroutineScope.launch(Dispatchers.Default) {
                    // The emit runs in its own coroutine, so `onSocialSignIn` is called without
                    // waiting and may run before collectors see `LoginSuccess`.
                    eventFlowImpl.emit(SocialLoginEvent.LoginSuccess(socialType))
                }
                onSocialSignIn()
            },
            onSocialInProgress = {
                coroutineScope.launch(Dispatchers.Default) {
                    eventFlowImpl.emit(SocialLoginEvent.LoginInProgress)
                }
            },
            onSocialError = { type, message ->
                coroutineScope.launch(Dispatchers.Default) {
                    eventFlowImpl.emit(SocialLoginEvent.LoginFailed(type, message))
                }
            },
        )
    }

    override fun initialize(context: Context) {
        with(context) {
            // All three branches call `RequestContext.create` on the same receiver; the `when`
            // only chooses the overload by static type: `FragmentActivity`, then `Activity`, then
            // plain `Context`.
            amazonManager.requestContext = when (this) {
                is FragmentActivity -> {
                    RequestContext.create(this)
                }

                is Activity -> {
                    RequestContext.create(this)
                }

                else -> {
                    RequestContext.create(this)
                }
            }

            // The listener is registered after the request context is assigned.
            amazonManager.registerAmazonListener()
        }
    }
}

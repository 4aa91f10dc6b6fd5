/*
 * Picks one of two social login panel versions from a remote configuration flag and draws it with
 * the same managers, callback manager, connectivity observer and callbacks. The configuration
 * provider is looked up through Koin inside the composable, and the flag is read each time the
 * function is composed. Version 2 takes the enabled state as given, while version 1 takes the
 * inverted value as a loading flag.
 */
package com.lansafen.mobile.features.social_manager.impl.ui

import androidx.compose.runtime.Composable
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.social_manager.api.model.SocialAuthConfig
import com.lansafen.mobile.features.social_manager.api.model.SocialType
import com.lansafen.mobile.features.social_manager.impl.ui.v1.SocialLoginPanel_V1 as SocialLoginPanelV1
import com.lansafen.mobile.features.social_manager.impl.ui.v2.SocialLoginPanel_V2 as SocialLoginPanelV2
import com.lansafen.mobile.features.social_manager.impl.vm.AmazonManager
import com.lansafen.mobile.features.social_manager.impl.vm.FacebookManager
import com.lansafen.mobile.features.social_manager.impl.vm.PayPalLoginManager
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.facebook.CallbackManager
import org.koin.java.KoinJavaComponent

@Composable
fun SocialLoginPanel(
    socialAuthConfig: SocialAuthConfig,
    isEnabled: Boolean,
    callbackManager: CallbackManager,
    networkConnectivityObserver: NetworkConnectivityObserver,
    facebookManager: FacebookManager,
    amazonManager: AmazonManager,
    payPalLoginManager: PayPalLoginManager,
    onSocialSignIn: (SocialType) -> Unit,
    onSocialInProgress: () -> Unit,
    onSocialError: (SocialType, String) -> Unit
) {
    // KoinJavaComponent.inject returns a lazy delegate, so the provider is resolved when it is
    // first used on the next line; because it is not wrapped in remember, a new delegate is made
    // on every recomposition.
    val remoteConfigurationProvider: RemoteConfigurationProvider by KoinJavaComponent.inject(RemoteConfigurationProvider::class.java)
    val remoteConfiguration = remoteConfigurationProvider.getRemoteConfiguration()

    // A changed flag only switches panels when this composable is composed again and reads the
    // value here.
    if (remoteConfiguration.isSocialLoginUIVersion2Enabled) {
        // Both branches receive the same managers and callbacks; only the enabled versus loading
        // argument differs.
        SocialLoginPanelV2(
            socialAuthConfig = socialAuthConfig,
            enabled = isEnabled,
            callbackManager = callbackManager,
            networkConnectivityObserver = networkConnectivityObserver,
            facebookManager = facebookManager,
            amazonManager = amazonManager,
            payPalLoginManager = payPalLoginManager,
            onSocialSignIn = onSocialSignIn,
            onSocialInProgress = onSocialInProgress,
            onSocialError = onSocialError
        )
    } else {
        // Version 1 expects a loading flag rather than an enabled flag, so isEnabled is negated:
        // isEnabled false gives loading true.
        SocialLoginPanelV1(
            socialAuthConfig = socialAuthConfig,
            loading = !isEnabled,
            callbackManager = callbackManager,
            networkConnectivityObserver = networkConnectivityObserver,
            facebookManager = facebookManager,
            amazonManager = amazonManager,
            payPalLoginManager = payPalLoginManager,
            onSocialSignIn = onSocialSignIn,
            onSocialInProgress = onSocialInProgress,
            onSocialError = onSocialError
        )
    }
}

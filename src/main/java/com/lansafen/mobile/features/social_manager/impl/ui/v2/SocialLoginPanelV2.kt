/*
 * Shows a heading and a row of social sign-in buttons for PayPal, Amazon and Facebook, drawing
 * only those the config enables and nothing at all when none is enabled. Three effects collect
 * each manager's event flow and turn its events into the caller's callbacks: success goes to
 * onSocialSignIn, progress to onSocialInProgress, and cancels and failures to onSocialError. A
 * cancel sends an empty message, while a failure sends provider text or a localized fallback.
 * PayPal and Amazon clicks start their flows through their managers. Facebook's access token goes
 * to facebookManager.onFbSignIn with a lambda that reports the FACEBOOK sign-in.
 */
package com.lansafen.mobile.features.social_manager.impl.ui.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.features.social_manager.api.model.SocialAuthConfig
import com.lansafen.mobile.features.social_manager.api.model.SocialType
import com.lansafen.mobile.features.social_manager.impl.R
import com.lansafen.mobile.features.social_manager.impl.model.AmazonLoginEvent
import com.lansafen.mobile.features.social_manager.impl.model.FacebookLoginEvent
import com.lansafen.mobile.features.social_manager.impl.model.PayPalLoginEvent
import com.lansafen.mobile.features.social_manager.impl.vm.AmazonManager
import com.lansafen.mobile.features.social_manager.impl.vm.FacebookManager
import com.lansafen.mobile.features.social_manager.impl.vm.PayPalLoginManager
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.facebook.CallbackManager

@Composable
fun SocialLoginPanel_V2(
    socialAuthConfig: SocialAuthConfig,
    enabled: Boolean,
    callbackManager: CallbackManager,
    networkConnectivityObserver: NetworkConnectivityObserver,
    facebookManager: FacebookManager,
    amazonManager: AmazonManager,
    payPalLoginManager: PayPalLoginManager,
    onSocialSignIn: (socialType: SocialType) -> Unit,
    onSocialInProgress: () -> Unit,
    onSocialError: (socialType: SocialType, errorMessage: String) -> Unit,
) {
    // These flags are read on each composition and decide both the early return below and which
    // buttons the row contains.
    val payPalLoginEnabled = socialAuthConfig.isPayPalLoginEnabled
    val amazonLoginEnabled = socialAuthConfig.isAmazonLoginEnabled
    val facebookLoginEnabled = socialAuthConfig.isFacebookLoginEnabled

    // If none is enabled - do not show this block
    if (!facebookLoginEnabled && !amazonLoginEnabled && !payPalLoginEnabled) return

    // The context is captured here for the getString calls in the effects and handlers, which run
    // outside composition where LocalContext cannot be read.
    val context = LocalContext.current

    // Keyed on the manager instance, so collection restarts only when a different manager is
    // passed, and it is cancelled when the panel leaves composition. Only FbLoginError is acted
    // on; every other Facebook event is ignored here.
    LaunchedEffect(facebookManager) {
        facebookManager.eventFlow.collect { event ->
            if (event is FacebookLoginEvent.FbLoginError) {
                // ifEmpty replaces an empty error text with the localized Facebook fallback, so
                // the caller never gets a blank message for a real failure.
                val errorMessage = event.error.ifEmpty { context.getString(R.string.socialn_social_error_facebook) }
                onSocialError(SocialType.FACEBOOK, errorMessage)
            }
        }
    }

    // The when covers the four Amazon events. Cancel is reported as an error with an empty
    // message, which keeps it apart from AMAZON_ERROR, whose message is the localized fallback.
    LaunchedEffect(amazonManager) {
        amazonManager.eventFlow.collect { event ->
            when (event) {
                AmazonLoginEvent.AMAZON_SUCCESS -> onSocialSignIn(SocialType.AMAZON)
                AmazonLoginEvent.AMAZON_CANCEL -> onSocialError(SocialType.AMAZON, "")
                AmazonLoginEvent.AMAZON_IN_PROGRESS -> onSocialInProgress()
                AmazonLoginEvent.AMAZON_ERROR -> onSocialError(SocialType.AMAZON, context.getString(R.string.socialn_social_error_amazon))
            }
        }
    }

    // This uses the same event mapping as the Amazon effect, applied to PayPal events and
    // SocialType.PAYPAL.
    LaunchedEffect(payPalLoginManager) {
        payPalLoginManager.eventFlow.collect { event ->
            when (event) {
                PayPalLoginEvent.PAYPAL_SUCCESS -> onSocialSignIn(SocialType.PAYPAL)
                PayPalLoginEvent.PAYPAL_CANCEL -> onSocialError(SocialType.PAYPAL, "")
                PayPalLoginEvent.PAYPAL_IN_PROGRESS -> onSocialInProgress()
                PayPalLoginEvent.PAYPAL_ERROR -> onSocialError(SocialType.PAYPAL, context.getString(R.string.socialn_social_error_paypal))
            }
        }
    }

    // The heading is placed above the centred row, padded by ABDimens.e at the top and ABDimens.i
    // at the bottom.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = ABDimens.e, bottom = ABDimens.i),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextBody(
            modifier =
                Modifier
                    .wrapContentWidth()
                    .padding(
                        bottom = ABDimens.e,
                    ),
            text = stringResource(R.string.socialn_btn_title_continue),
        )

        // The row has a fixed height of ABDimens.m, and its buttons are spaced by ABDimens.g and
        // centred as a group. Button order is PayPal, Amazon, then Facebook, each gated by its
        // flag.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(ABDimens.m),
            horizontalArrangement = Arrangement.spacedBy(ABDimens.g, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (payPalLoginEnabled) {
                // isNetworkAvailable is a lambda, so connectivity is read when the button asks rather than
                // at composition.
                CustomPayPalButton(
                    modifier = Modifier.resourceTag(R.string.social_login_paypal_tag),
                    isNetworkAvailable = { networkConnectivityObserver.isConnected },
                    onClick = { payPalLoginManager.startPayPalLogin(context) },
                    onError = { onSocialError(SocialType.PAYPAL, it) },
                    enabled = enabled,
                )
            }
            if (amazonLoginEnabled) {
                // Each button takes the shared enabled flag, and its errors are reported as AMAZON
                // errors with the button's own message passed through unchanged.
                CustomAmazonButton(
                    modifier = Modifier.resourceTag(R.string.social_login_amazon_tag),
                    isNetworkAvailable = { networkConnectivityObserver.isConnected },
                    onClick = { amazonManager.authorize() },
                    onError = { onSocialError(SocialType.AMAZON, it) },
                    enabled = enabled,
                )
            }
            if (facebookLoginEnabled) {
                // Unlike the other buttons, a click here only reports an empty-message FACEBOOK
                // error, the same signal used for cancels. Login is driven through the shared
                // callbackManager, and progress is forwarded straight to onSocialInProgress.
                CustomFacebookButton(
                    modifier = Modifier.resourceTag(R.string.social_login_facebook_tag),
                    callbackManager = callbackManager,
                    isNetworkAvailable = { networkConnectivityObserver.isConnected },
                    onProgress = onSocialInProgress,
                    onClick = { onSocialError(SocialType.FACEBOOK, "") },
                    onSuccess = { loginResult ->
                        facebookManager.onFbSignIn(loginResult.accessToken.token) {
                            // This runs only when onFbSignIn calls its completion lambda, so a
                            // Facebook sign-in is reported to the caller after the manager has
                            // handled the token.
                            onSocialSignIn(SocialType.FACEBOOK)
                        }
                    },
                    onError = {
                        val errorMessage = it.ifEmpty { context.getString(R.string.socialn_social_error_facebook) }
                        onSocialError(SocialType.FACEBOOK, errorMessage)
                    },
                    enabled = enabled,
                )
            }
        }
    }
}

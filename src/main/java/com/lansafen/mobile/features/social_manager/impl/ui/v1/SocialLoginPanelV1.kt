/*
 * Shows a block of social sign-in buttons for Facebook, Amazon and PayPal, each included only when
 * its flag in SocialAuthConfig is set, and turns each provider's outcome into three callbacks:
 * success, in progress, or error with a message. Amazon and PayPal results arrive as events on
 * each manager's eventFlow and are collected in LaunchedEffect blocks while the panel is composed.
 * A Facebook login result is first handed to facebookManager.onFbSignIn, while Facebook errors
 * come from both the button and facebookManager.eventFlow. A cancel is reported as an error with
 * an empty message, and the shared loading flag disables every button.
 */
package com.lansafen.mobile.features.social_manager.impl.ui.v1

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.extensions.withContentDescription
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

/**
 * The callbacks must tolerate repeat calls, because the same outcome kind can come from both a
 * button callback and a manager event flow.
 */
@Composable
fun SocialLoginPanel_V1(
    socialAuthConfig: SocialAuthConfig,
    loading: Boolean,
    callbackManager: CallbackManager,
    networkConnectivityObserver: NetworkConnectivityObserver,
    facebookManager: FacebookManager,
    amazonManager: AmazonManager,
    payPalLoginManager: PayPalLoginManager,
    onSocialSignIn: (SocialType) -> Unit,
    onSocialInProgress: () -> Unit,
    onSocialError: (SocialType, String) -> Unit
) {
    // The flags are read again on each recomposition, so a changed config adds or removes buttons
    // and event collectors.
    val payPalLoginEnabled = socialAuthConfig.isPayPalLoginEnabled
    val amazonLoginEnabled = socialAuthConfig.isAmazonLoginEnabled
    val facebookLoginEnabled = socialAuthConfig.isFacebookLoginEnabled
    // When all three flags are false, nothing is composed and no collectors start, so manager
    // events are not handled by this panel.
    if (facebookLoginEnabled || amazonLoginEnabled || payPalLoginEnabled) {
        // The context is captured once for getString inside coroutines and for startPayPalLogin.
        val context = LocalContext.current

        // Keyed on the manager instance, so passing a new manager cancels the old collector and
        // starts a new one. Only FbLoginError is acted on; other Facebook events are ignored here.
        LaunchedEffect(facebookManager) {
            facebookManager.eventFlow.collect { event ->
                if (event is FacebookLoginEvent.FbLoginError) {
                    // An empty error becomes the localized fallback; for example, "" yields
                    // error_auth_with_fb, while a non-empty message is passed through unchanged.
                    val error = event.error.ifEmpty {
                        context.getString(R.string.error_auth_with_fb)
                    }
                    onSocialError(SocialType.FACEBOOK, error)
                }
            }
        }
        LaunchedEffect(amazonManager) {
            amazonManager.eventFlow.collect { event ->
                when (event) {
                    AmazonLoginEvent.AMAZON_SUCCESS -> {
                        onSocialSignIn(SocialType.AMAZON)
                    }

                    // A cancel and a failure both go to onSocialError; the empty message is what
                    // separates a cancel from AMAZON_ERROR, which always carries fallback text.
                    AmazonLoginEvent.AMAZON_CANCEL -> {
                        onSocialError(SocialType.AMAZON, "")
                    }

                    AmazonLoginEvent.AMAZON_IN_PROGRESS -> {
                        onSocialInProgress()
                    }

                    AmazonLoginEvent.AMAZON_ERROR -> {
                        onSocialError(
                            SocialType.AMAZON, context.getString(R.string.error_auth_with_amazon)
                        )
                    }
                }
            }
        }
        // Same mapping as for Amazon: success, cancel with an empty message, progress, or a
        // localized failure message.
        LaunchedEffect(payPalLoginManager) {
            payPalLoginManager.eventFlow.collect { event ->
                when (event) {
                    PayPalLoginEvent.PAYPAL_SUCCESS -> {
                        onSocialSignIn(SocialType.PAYPAL)
                    }

                    PayPalLoginEvent.PAYPAL_CANCEL -> {
                        onSocialError(SocialType.PAYPAL, "")
                    }

                    // PAYPAL_IN_PROGRESS is the event that reaches onSocialInProgress for PayPal.
                    PayPalLoginEvent.PAYPAL_IN_PROGRESS -> {
                        onSocialInProgress()
                    }

                    PayPalLoginEvent.PAYPAL_ERROR -> {
                        onSocialError(
                            SocialType.PAYPAL, context.getString(R.string.error_auth_with_paypal)
                        )
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = ABDimens.e, bottom = ABDimens.i),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The separator text is drawn above the buttons and is shown whenever at least one
            // provider is enabled.
            TextBody(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(bottom = ABDimens.e),
                text = stringResource(id = R.string.social_separator)
            )

            // Facebook Login Button
            if (facebookLoginEnabled) {
                // Facebook's SDK results come back through callbackManager, which must be the same
                // instance that receives the activity result.
                CustomFacebookButton(
                    modifier = Modifier
                        .padding(bottom = ABDimens.e)
                        .withContentDescription(
                            R.string.facebook_button_content_description
                        ),
                    callbackManager = callbackManager,
                    isNetworkAvailable = { networkConnectivityObserver.isConnected },
                    onProgress = onSocialInProgress,
                    onCancel = remember(onSocialError) {
                        { onSocialError(SocialType.FACEBOOK, "") }
                    },
                    onSuccess = { loginResult ->
                        facebookManager.onFbSignIn(loginResult.accessToken.token) {
                            // onSocialSignIn runs only from the callback that
                            // facebookManager.onFbSignIn invokes, not directly on the Facebook login
                            // result.
                            onSocialSignIn(SocialType.FACEBOOK)
                        }
                    }, onError = { error ->
                        onSocialError(
                            SocialType.FACEBOOK, error.ifEmpty {
                                // The same empty-to-fallback rule as in the Facebook event
                                // collector, so both error paths show the same default text.
                                context.getString(R.string.error_auth_with_fb)
                            }
                        )
                    },
                    enabled = !loading
                )
            }
            // A click only calls amazonManager.authorize(); success, cancel and progress come back
            // through the Amazon event collector, not through this button.
            if (amazonLoginEnabled) {
                CustomAmazonButton(
                    modifier = Modifier
                        .padding(bottom = ABDimens.c)
                        .withContentDescription(
                            R.string.amazon_button_content_description
                        ),
                    isNetworkAvailable = { networkConnectivityObserver.isConnected },
                    onBtnClick = { amazonManager.authorize() },
                    onError = remember(onSocialError) {
                        {
                            // The button's error text is forwarded as is, with no fallback, so an
                            // empty message here reads the same as a cancel.
                            onSocialError(SocialType.AMAZON, it)
                        }
                    },
                    enabled = !loading
                )
            }
            // The click passes the composition's context to startPayPalLogin; every PayPal outcome
            // returns through the PayPal event collector, so this button never calls
            // onSocialSignIn itself.
            if (payPalLoginEnabled) {
                // This button is disabled while the shared loading flag is set, like the other
                // buttons. PayPal progress comes from PAYPAL_START on
                // payPalLoginManager.eventFlow.
                CustomPayPalButton(
                    modifier = Modifier.withContentDescription(
                        R.string.paypal_button_content_description
                    ),
                    isNetworkAvailable = { networkConnectivityObserver.isConnected },
                    onBtnClick = { payPalLoginManager.startPayPalLogin(context) },
                    onError = remember(onSocialError) {
                        {
                            // As with Amazon, the message is forwarded unchanged, and an empty one
                            // is not replaced by fallback text.
                            onSocialError(SocialType.PAYPAL, it)
                        }
                    },
                    enabled = !loading
                )
            }
        }
    }
}

/*
 * Draws a square Facebook login button and runs the Facebook login flow from it. A tap first
 * passes the enabled and network checks in socialLoginButton. It then calls onProgress and
 * launches the login activity with readPermissions. The launcher's own result lambda is empty,
 * because the outcome goes to callbackManager. The FacebookCallback registered on the shared
 * LoginManager turns that outcome into onSuccess, onError, or onClick when the user cancels.
 */
package com.lansafen.mobile.features.social_manager.impl.ui.v2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.social_manager.impl.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * Permissions handed to the login contract on each launch.
 */
private val readPermissions = listOf("public_profile", "email")

@Composable
fun CustomFacebookButton(
    modifier: Modifier = Modifier,
    callbackManager: CallbackManager,
    enabled: Boolean,
    isNetworkAvailable: () -> Boolean,
    onProgress: () -> Unit,
    onSuccess: (result: LoginResult) -> Unit,
    onClick: () -> Unit = {},
    onError: (error: String) -> Unit
) {
    val loginManager = LoginManager.getInstance()

    // The contract is built with callbackManager, so a finished login reaches the callback
    // registered below rather than this empty lambda.
    val loginLauncher = rememberLauncherForActivityResult(loginManager.FacebookLoginActivityResultContract(callbackManager)) {}

    // Registers the login result callback once for this composition
    LaunchedEffect(true) {
        // The effect is keyed on a constant, so it runs once while the button stays composed. The
        // callback therefore keeps the onSuccess, onClick and onError lambdas from that first
        // composition.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                onClick()
            }

            // A failure reports through onError first, then logs the exception message together
            // with the throwable.
            override fun onError(e: FacebookException) {
                onError("")
                ABLogger.errorWithThrowable("Facebook Login Failed: " + e.message, e)
            }

            override fun onSuccess(result: LoginResult) {
                onSuccess(result)
            }
        })
    }

    ResourceIcon(
        R.drawable.ic_social_repl_facebook_logo_white,
        modifier
            .socialLoginButton(
                enabled = enabled,
                isNetworkAvailable = isNetworkAvailable,
                onError = onError
            ) {
                onProgress()
                loginLauncher.launch(readPermissions)
            }
            .background(color = colorResource(id = R.color.facebook_blue), shape = RectangleShape)
            .padding(9.dp),
        ColorPalette.facebookLogoTint
    )
}

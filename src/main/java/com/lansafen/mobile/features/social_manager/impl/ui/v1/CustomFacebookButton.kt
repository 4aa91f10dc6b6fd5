/*
 * Renders a Facebook-blue login button wired to the Facebook SDK login flow. A click checks the
 * network, calls onProgress and launches the SDK login activity contract. The result reaches
 * callbackManager, which forwards it to the callback registered on the LoginManager singleton, and
 * that callback relays success, cancel or error to the caller. The same callbackManager builds
 * both the launcher contract and the registration, which links the two paths.
 */
package com.lansafen.mobile.features.social_manager.impl.ui.v1

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.social_manager.impl.R
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

@Composable
fun CustomFacebookButton(
    callbackManager: CallbackManager,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isNetworkAvailable: () -> Boolean,
    onProgress: () -> Unit,
    onSuccess: (LoginResult) -> Unit,
    onCancel: () -> Unit = {},
    onError: (String) -> Unit
) {
    val facebookLabel = stringResource(id = R.string.Login_Facebook)
    val errorNoInternet = stringResource(id = R.string.error_no_internet)

    val facebookAuthManager = LoginManager.getInstance()

    // The launcher's own result lambda is empty, so outcomes arrive only through the callback
    // registered on callbackManager below.
    val resultLauncher = rememberLauncherForActivityResult(
        facebookAuthManager.FacebookLoginActivityResultContract(callbackManager)
    ) { }

    // The constant key makes this run once per entry into composition, so the registered callback
    // keeps the onSuccess, onCancel and onError lambdas from that first composition.
    LaunchedEffect(true) {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onError(error: FacebookException) {
                    // The caller gets no error detail here, and the exception message goes only to
                    // the log.
                    onError.invoke("")
                    ABLogger.errorWithThrowable("Facebook Login Failed : ${error.message}", error)
                }

                override fun onSuccess(result: LoginResult) {
                    onSuccess.invoke(result)
                }

                override fun onCancel() {
                    onCancel.invoke()
                }
            }
        )
    }

    Button(
        onClick = {
            if (isNetworkAvailable()) {
                // This is called before the launch so the caller can show progress while the login
                // activity is open.
                onProgress()
                resultLauncher.launch(listOf("public_profile", "email"))
            } else {
                onError(errorNoInternet)
            }
        },
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.facebook_blue),
            disabledBackgroundColor = colorResource(id = R.color.facebook_blue)
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            ResourceIcon(
                modifier = Modifier.size(ABDimens.iconSize),
                id = R.drawable.ic_facebook,
                tint = ColorPalette.socialButtonContent
            )
            TextSubtitle1Bold(
                modifier = Modifier.padding(start = ABDimens.iconTextSpacing),
                text = facebookLabel,
                color = ColorPalette.socialButtonContent
            )
        }
    }
}

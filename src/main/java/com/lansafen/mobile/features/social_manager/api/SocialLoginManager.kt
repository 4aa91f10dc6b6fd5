/*
 * Defines a social login provider contract: set it up with a context, pass result intents to
 * handleResult, collect login progress from events, and draw its own Compose login button.
 */
package com.lansafen.mobile.features.social_manager.api

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.lansafen.mobile.features.social_manager.api.model.SocialLoginEvent
import kotlinx.coroutines.flow.Flow

interface SocialLoginManager {
    fun initialize(context: Context)
    fun handleResult(data: Intent?)
    fun logout()
    fun events(): Flow<SocialLoginEvent>

    @Composable
    fun showLoginButton(isDarkTheme: Boolean, callBack: () -> Unit)
}

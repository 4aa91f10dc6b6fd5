/*
 * Supplies a composable that draws AuthView full-screen on a white background for previews. It
 * fixes the logged-in state and gives every callback an empty body, so no logout, link or account
 * action runs.
 */
package com.lansafen.mobile.features.auth.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.lansafen.mobile.features.store_config.model.SupportHotlineConfiguration

internal val authViewPreviewContent: @Composable () -> Unit = {
    AuthView(
        modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
        isUserLoggedIn = true,
        supportHotlineConfiguration = SupportHotlineConfiguration("", ""),
        onLogoutSuccess = {},
        onLinkClick = {},
        onMyAccountClick = {},
    )
}

package com.lansafen.mobile.features.auth.api.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.features.store_config.model.SupportHotlineConfiguration

/**
 * The signed-out account view (sign in / sign up sheet) and the support hotline card, for other
 * features to show.
 */
interface AuthComponent {
    @Composable
    fun AuthScreen(
        modifier: Modifier,
        isLoading: Boolean,
        isHotlineVisible: Boolean,
        hotlineConfiguration: SupportHotlineConfiguration?,
        navigateToSelectStoreScreen: () -> Unit,
        onAuthenticated: () -> Unit,
        onBackPressed: () -> Unit,
    )

    @Composable
    fun HotlineCard(
        modifier: Modifier,
        hotlineNumber: String,
        workingHours: String,
    )
}

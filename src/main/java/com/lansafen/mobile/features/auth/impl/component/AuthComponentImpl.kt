package com.lansafen.mobile.features.auth.impl.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.features.auth.api.component.AuthComponent
import com.lansafen.mobile.features.auth.impl.ui.AuthView
import com.lansafen.mobile.features.auth.impl.ui.hotline_card.SupportHotlineItem
import com.lansafen.mobile.features.auth.impl.ui.hotline_card.hotlineCard
import com.lansafen.mobile.features.store_config.model.SupportHotlineConfiguration

/**
 * Connects the AuthComponent API to this module's Compose views, so callers depend only on the
 * interface.
 */
class AuthComponentImpl : AuthComponent {
    @Composable
    override fun AuthScreen(
        modifier: Modifier,
        isLoading: Boolean,
        isHotlineVisible: Boolean,
        hotlineConfiguration: SupportHotlineConfiguration?,
        navigateToSelectStoreScreen: () -> Unit,
        onAuthenticated: () -> Unit,
        onBackPressed: () -> Unit,
    ) {
        // Visibility, hotline settings and navigation callbacks are passed to the view unchanged.
        AuthView(
            modifier = modifier,
            isHotlineVisible = isHotlineVisible,
            hotlineConfiguration = hotlineConfiguration,
            navigateToSelectStoreScreen = navigateToSelectStoreScreen,
            onAuthenticated = onAuthenticated,
            onBackPressed = onBackPressed,
        )
    }

    @Composable
    override fun HotlineCard(
        modifier: Modifier,
        hotlineNumber: String,
        workingHours: String,
    ) {
        // Packs the raw number and working hours into the item model the card renders.
        hotlineCard(
            modifier = modifier,
            SupportHotlineItem(hotlineNumber, workingHours),
        )
    }
}

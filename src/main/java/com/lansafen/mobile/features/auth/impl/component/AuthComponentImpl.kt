/*
 * Implements AuthComponent by handing work to local composables. AuthScreen passes its callbacks
 * on to AuthView and derives the payback flag and the hotline argument. HotlineCard packs the
 * number and working hours into a SupportHotlineItem for the card. The store configuration
 * provider is resolved lazily through Koin and is read again on every AuthScreen composition.
 */
package com.lansafen.mobile.features.auth.impl.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.features.auth.api.component.AuthComponent
import com.lansafen.mobile.features.auth.impl.ui.AuthView
import com.lansafen.mobile.features.auth.impl.ui.hotline_card.SupportHotlineItem
import com.lansafen.mobile.features.auth.impl.ui.hotline_card.HotlineCard as SupportHotlineCard
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import org.koin.java.KoinJavaComponent.inject
import com.lansafen.mobile.features.store_config.model.SupportHotlineConfiguration

class AuthComponentImpl : AuthComponent {
    /**
     * This is a lazy Koin lookup, so resolution happens on the first getConfiguration call, and a
     * missing definition fails there rather than at construction.
     */
    private val storeConfigurationProvider: StoreConfigurationProvider by inject(StoreConfigurationProvider::class.java)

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
        AuthView(
            modifier = modifier,
            showPayback = storeConfigurationProvider.getConfiguration().isPaybackEnabled,
            supportHotline = hotlineConfiguration?.takeIf { isHotlineVisible },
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
        // Builds a new SupportHotlineItem from the two strings on every composition and passes it
        // positionally after the named modifier.
        SupportHotlineCard(
            modifier = modifier,
            SupportHotlineItem(hotlineNumber, workingHours),
        )
    }
}

/*
 * Holds two composable lambdas as top-level values, so each is created once and reused: one draws
 * the app bar action, and the other renders a sample account overview for previews.
 */
package com.lansafen.mobile.features.account.impl.overview.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.features.account.impl.R
import com.lansafen.mobile.features.account.impl.overview.vm.AccountOverviewItem
import com.lansafen.mobile.features.store_config.model.SupportHotlineConfiguration

// App bar row content; the modifier handed in by the screen is not used
val rowActionLambda: @Composable RowScope.(Modifier) -> Unit = {
    AccountOverviewAction(Modifier.resourceTag(R.string.overview_theme_switch_dark_mode))
}

/**
 * Renders AccountOverviewContent with fixed sample data and empty callbacks, listing one item of
 * each kind used here and passing true to SelectStore; the hotline hours text follows the named
 * phone number as a positional argument, and the dark mode switch is off.
 */
val previewLambda: @Composable () -> Unit = {
    AccountOverviewContent(
        userName = "User First Name",
        items = listOf(
            AccountOverviewItem.Profile(),
            AccountOverviewItem.Orders(),
            AccountOverviewItem.Reviews(),
            AccountOverviewItem.Support(),
            AccountOverviewItem.ContactForm(),
            AccountOverviewItem.AppReview(),
            AccountOverviewItem.SelectStore(true),
        ),
        onProfileClick = {},
        onOrdersClick = {},
        onReviewsClick = {},
        onContactFormClick = {},
        onAppReviewClick = {},
        onWebpageClick = {},
        onSelectStoreClick = {},
        onSignOutClick = {},
        supportHotlineConfiguration = SupportHotlineConfiguration(
            phoneNumber = "1234567890",
            "Bestellung: Mo. bis So. von 8 bis 22 Uhr <br /> Serviceteam: Mo. bis Fr. von 10 bis 15 Uhr",
        ),
        darkModeToggleSwitchEnabled = false,
    )
}

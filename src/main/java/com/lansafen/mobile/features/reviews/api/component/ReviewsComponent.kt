package com.lansafen.mobile.features.reviews.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.lansafen.mobile.core.navigation.Screen

interface ReviewsComponent {

    /**
     * Nullable, so callers must handle a screen without a route here. Without a screen it is the
     * route of the feature's own graph.
     */
    fun routeFor(screen: Screen?): String?

    fun addUnreviewedProductListScreen(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder,
        onBack: () -> Unit,
    )
}

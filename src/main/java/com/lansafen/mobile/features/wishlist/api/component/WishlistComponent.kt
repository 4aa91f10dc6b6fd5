/*
 * Defines the wishlist feature's navigation entry: a route string, plus a hook that adds its
 * destinations to a caller's navigation graph.
 */
package com.lansafen.mobile.features.wishlist.api.component

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

interface WishlistComponent {

    fun route(): String

    fun addWishlistComponentNavigation(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder,
        openDrawer: () -> Unit,
    )
}

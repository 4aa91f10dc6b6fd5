/*
 * Registers the profile area's three screens in a navigation graph and resolves their routes. Each
 * destination is registered under a route resolved against the Account tab. The profile screen's
 * callbacks navigate to the address book and remove-account destinations using
 * resolveRouteWithArgs with that same tab. Back actions pop the controller's back stack.
 */
package com.lansafen.mobile.features.profile.impl.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.lansafen.mobile.core.navigation.Screen
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.profile.api.component.ProfileComponent
import com.lansafen.mobile.features.profile.impl.addressbook.ui.AddressBookScreen
import com.lansafen.mobile.features.profile.impl.profile.ui.ProfileScreen
import com.lansafen.mobile.features.profile.impl.remove_account.ui.RemoveAccountScreen

class ProfileComponentImpl : ProfileComponent {

    /**
     * Every screen passed here is resolved through the profile route only, never through the
     * address book or remove-account routes.
     */
    override fun routeFor(screen: Screen): String {
        return profileScreenRoute.resolveRoute(screen)
    }

    override fun addNavGraph(
        modifier: Modifier,
        navController: NavHostController,
        builder: NavGraphBuilder
    ) {
        // All three destinations hang off the Account tab, and this one back callback is shared by
        // the profile and address book screens.
        val parentTab = MainScreen.Account
        val onBackPressed: () -> Unit = { navController.popBackStack() }

        builder.composable(route = profileScreenRoute.resolveRoute(parentTab)) {
            ProfileScreen(
                modifier = modifier,
                previousDestination = profileScreenRoute.resolveRoute(null),
                onBackPressed = onBackPressed,
                navToEditAddress = {
                    navController.navigate(route = addressBookRoute.resolveRouteWithArgs(parentTab))
                },
                navToRemoveAccount = {
                    navController.navigate(route = removeAccountRoute.resolveRouteWithArgs(parentTab))
                }
            )
        }
        // Reached from the profile screen's navToEditAddress callback.
        builder.composable(route = addressBookRoute.resolveRoute(parentTab)) {
            AddressBookScreen(
                modifier = modifier,
                previousDestination = addressBookRoute.resolveRoute(null),
                onBackPressed = onBackPressed
            )
        }

        // Unlike the other two, this screen ignores the passed modifier and gets no
        // previousDestination.
        builder.composable(route = removeAccountRoute.resolveRoute(parentTab)) {
            RemoveAccountScreen(
                modifier = Modifier.fillMaxWidth(),
                onBackPressed = { navController.popBackStack() }
            )
        }
    }
}

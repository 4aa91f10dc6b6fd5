/*
 * Adapts a lambda to NavController.OnDestinationChangedListener, passing on only the new
 * destination and dropping the controller and arguments.
 */
package com.lansafen.mobile.common.ui.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavDestinationChangedListener(
    private val onDestinationChangedListener: (destination: NavDestination) -> Unit
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        onDestinationChangedListener(destination)
    }
}

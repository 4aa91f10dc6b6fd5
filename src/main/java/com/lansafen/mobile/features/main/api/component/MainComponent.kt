package com.lansafen.mobile.features.main.api.component

import com.lansafen.mobile.core.ui.OpenActivityStrategy

/**
 * Entry to the main screen for the launch and deep-link activities.
 */
interface MainComponent {
    /**
     * Opens the main screen; the caller's strategy starts the activity with its own flags.
     */
    fun openMainScreen(strategy: OpenActivityStrategy)

    /**
     * True while a MainActivity exists.
     */
    fun isMainScreenAvailable(): Boolean
}

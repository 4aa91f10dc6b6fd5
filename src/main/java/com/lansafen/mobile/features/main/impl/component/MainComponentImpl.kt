package com.lansafen.mobile.features.main.impl.component

import com.lansafen.mobile.core.activity_lifecycle.ActivityLifecycleHandler
import com.lansafen.mobile.core.ui.OpenActivityStrategy
import com.lansafen.mobile.features.main.api.component.MainComponent
import com.lansafen.mobile.features.main.impl.ui.MainActivity

internal class MainComponentImpl : MainComponent {

    override fun openMainScreen(strategy: OpenActivityStrategy) {
        strategy.open()
    }

    /**
     * Looks the simple name up in the set kept by ActivityLifecycleHandler (keyed by simple name).
     */
    override fun isMainScreenAvailable(): Boolean {
        return ActivityLifecycleHandler.createdActivityNames.contains(
            MainActivity::class.java.simpleName
        )
    }
}

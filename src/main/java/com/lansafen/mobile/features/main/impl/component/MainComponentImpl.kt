package com.lansafen.mobile.features.main.impl.component

import com.lansafen.mobile.core.activity_lifecycle.ActivityLifecycleHandler
import com.lansafen.mobile.core.ui.OpenActivityStrategy
import com.lansafen.mobile.features.main.api.component.MainComponent
import com.lansafen.mobile.features.main.impl.ui.MainActivity

internal class MainComponentImpl : MainComponent {

    override fun openActivity(strategy: OpenActivityStrategy) {
        strategy.execute()
    }

    /**
     * Looks the name up in the set kept by ActivityLifecycleHandler, and falls back to an empty
     * string if qualifiedName is null.
     */
    override fun isMainActivityStarted(): Boolean {
        return ActivityLifecycleHandler.createdActivityNames.contains(
            MainActivity::class.qualifiedName ?: ""
        )
    }
}

package com.lansafen.mobile.features.remote_config.repository

import com.lansafen.mobile.launch.ui.LaunchActivity

interface InAppUpdateManager {
    /**
     * onNoUpdate lets the caller continue launching when no update starts.
     */
    suspend fun startAppUpdate(activity: LaunchActivity, onNoUpdate: () -> Unit)

    companion object
}

package com.lansafen.mobile.features.remote_config.repository

import com.lansafen.mobile.launch.ui.LaunchActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo

internal class InAppUpdateManagerImpl(
    val appUpdateManager: AppUpdateManager,
) : InAppUpdateManager {

    override suspend fun startAppUpdate(
        activity: LaunchActivity,
        onNoUpdate: () -> Unit,
    ) {
        // Suspends until Play returns the update info; if this throws, onNoUpdate is not called.
        val appUpdateInfo = appUpdateManager.requestAppUpdateInfo()
        // Start the update flow when one is available or already running, otherwise continue
        when (appUpdateInfo.updateAvailability()) {
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS,
            UpdateAvailability.UPDATE_AVAILABLE,
            -> {
                appUpdateManager.c(appUpdateInfo, activity)
            }

            // UNKNOWN is handled like no update, so an unclear check still continues the launch.
            UpdateAvailability.UPDATE_NOT_AVAILABLE,
            UpdateAvailability.UNKNOWN,
            -> {
                onNoUpdate.invoke()
            }

            else -> {}
        }
    }
}

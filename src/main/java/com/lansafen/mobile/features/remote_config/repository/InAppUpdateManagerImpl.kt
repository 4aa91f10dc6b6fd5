/*
 * Asks the Play update service for update info, then either launches an immediate update flow or
 * runs the caller's fallback. The call suspends until the info request completes. The flow's
 * result goes back to the activity under a fixed request code, so the receiving activity must
 * check that same code.
 */
package com.lansafen.mobile.features.remote_config.repository

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo

internal class InAppUpdateManagerImpl(
    val appUpdateManager: AppUpdateManager,
) : InAppUpdateManager {

    private companion object {
        /** The code LaunchActivity.onActivityResult checks. */
        const val APP_UPDATE_REQUEST_CODE = 4500
    }

    override suspend fun startAppUpdate(
        activity: Activity,
        onNoUpdate: () -> Unit,
    ) {
        val appUpdateInfo = appUpdateManager.requestAppUpdateInfo()
        // Start the update flow when one is available or already running, otherwise continue
        when (appUpdateInfo.updateAvailability()) {
            // An update that is already in progress is shown again through the same immediate
            // flow.
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS,
            UpdateAvailability.UPDATE_AVAILABLE,
            -> {
                // The result comes back to the activity's onActivityResult with this request code.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    APP_UPDATE_REQUEST_CODE,
                )
            }

            // UNKNOWN counts as no update, so the caller continues. Any other value falls to the
            // empty branch, where onNoUpdate is not called.
            UpdateAvailability.UPDATE_NOT_AVAILABLE,
            UpdateAvailability.UNKNOWN,
            -> {
                onNoUpdate.invoke()
            }

            else -> {}
        }
    }
}

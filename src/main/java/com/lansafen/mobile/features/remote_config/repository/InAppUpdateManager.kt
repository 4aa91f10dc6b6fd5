/*
 * Declares a suspending call that starts an app update or reports none.
 */
package com.lansafen.mobile.features.remote_config.repository

import android.app.Activity

interface InAppUpdateManager {
    suspend fun startAppUpdate(activity: Activity, onNoUpdate: () -> Unit)

    companion object
}

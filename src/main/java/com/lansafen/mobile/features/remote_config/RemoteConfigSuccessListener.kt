/*
 * Only logs a debug message on success and ignores the boolean result; the completion listener
 * rebuilds the configuration.
 */
package com.lansafen.mobile.features.remote_config

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.google.android.gms.tasks.OnSuccessListener

internal class RemoteConfigSuccessListener : OnSuccessListener<Boolean> {
    private val callback: (Boolean) -> Unit = {
        ABLogger.debug("Remote config fetched successfully")
    }

    override fun onSuccess(boolean: Boolean) = callback(boolean)
}

/*
 * Logs a failed fetch and clears the provider's ready flag, so that its next getter call applies
 * the Firebase settings and defaults again.
 */
package com.lansafen.mobile.features.remote_config

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.google.android.gms.tasks.OnFailureListener

internal class RemoteConfigFailureListener(private val provider: RemoteConfigurationProviderImpl) :
    OnFailureListener {
    private val callback: (Exception) -> Unit = {
        ABLogger.errorWithThrowable("Unable to fetch remote config", it)
        provider.configReady.set(false)
    }

    override fun onFailure(exception: Exception) = callback(exception)
}

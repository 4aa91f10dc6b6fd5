/*
 * Reads the current remote and A/B test configuration, and starts an asynchronous load that
 * reports the resulting RemoteConfiguration to a callback.
 */
package com.lansafen.mobile.features.remote_config

import com.lansafen.mobile.features.remote_config.model.AbTestConfiguration
import com.lansafen.mobile.features.remote_config.model.RemoteConfiguration

interface RemoteConfigurationProvider {
    fun getAbTestConfiguration(): AbTestConfiguration
    fun getRemoteConfiguration(): RemoteConfiguration
    fun loadRemoteConfiguration(onRemoteConfiguration: (RemoteConfiguration) -> Unit)
}

/*
 * Declares the app-configuration contract: read the current config, record the active store, and
 * show a debug dialog whose actions are passed back to the caller as callbacks.
 */
package com.lansafen.mobile.app_config.api.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.app_config.api.model.AppConfig

interface AppConfigComponent {
  fun getAppConfig(): AppConfig
  fun setActiveStore(activeStore: ActiveStore)

  @Composable
  fun DebugMenu(
    modifier: Modifier,
    restartApp: () -> Unit,
    onDismiss: () -> Unit,
    onFetchTokenClicked: () -> Unit,
    onUpdateRemoteConfigurationClicked: () -> Unit,
  )
}

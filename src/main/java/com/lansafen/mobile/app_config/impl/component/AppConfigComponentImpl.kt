/*
 * Implements the config contract on top of AppConfigManager. Reads build an AppConfig from the
 * stored domain, active store and prefill flag. The debug dialog writes the domain and prefill
 * flag back through the same manager. Choosing a domain also dismisses the dialog and restarts the
 * app.
 */
package com.lansafen.mobile.app_config.impl.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.app_config.api.model.AppConfig
import com.lansafen.mobile.app_config.impl.manager.AppConfigManager
import com.lansafen.mobile.app_config.impl.model.Domain
import com.lansafen.mobile.app_config.impl.model.DomainSelector
import com.lansafen.mobile.app_config.impl.ui.DebugConfigDialog
import com.lansafen.mobile.common.utils.app_info.AppInfo

internal class AppConfigComponentImpl(
  private val appConfigManager: AppConfigManager,
  private val appInfo: AppInfo
) : AppConfigComponent {

  /**
   * Built once per instance from the domain stored at construction, so its preselection does not
   * follow later setDomain calls made on the same instance.
   */
  private val domainSelector = DomainSelector(
    selected = appConfigManager.getDomain(),
    domains = Domain.entries
  )

  override fun setActiveStore(activeStore: ActiveStore) {
    appConfigManager.setActiveStore(activeStore)
  }

  @Composable
  override fun DebugMenu(
    modifier: Modifier,
    restartApp: () -> Unit,
    onDismiss: () -> Unit,
    onFetchTokenClicked: () -> Unit,
    onUpdateRemoteConfigurationClicked: () -> Unit,
  ) {
    // remember keeps the version name across recompositions, so appInfo is asked once each time
    // the dialog enters composition.
    val versionName = remember { appInfo.versionName() }
    DebugConfigDialog(
      versionName = versionName,
      prefillWithDebugData = appConfigManager.isPrefillWithDebugData(),
      onPrefillWithDebugInfoSelected = appConfigManager::setPrefillWithDebugData,
      domainSelector = domainSelector,
      onDomainSelected = { selectedDomain ->
        appConfigManager.setDomain(selectedDomain)
        onDismiss()
        restartApp()
      },
      onDismiss = onDismiss,
      onFetchTokenClicked = onFetchTokenClicked,
      onUpdateRemoteConfiguration = onUpdateRemoteConfigurationClicked
    )
  }

  override fun getAppConfig(): AppConfig {
    val domainUrl = appConfigManager.getDomain().domainUrl
    val envName = appConfigManager.getDomain().envName
    val activeStore = appConfigManager.getActiveStore()
    // Appends "graphql" with no separator, so domainUrl needs a trailing slash; for example,
    // "api/" gives "api/graphql".
    val graphQLServerUrl = "${domainUrl}graphql"
    val webUrl = appConfigManager.getDomain().webUrl
    val webAuthLogin = appConfigManager.getDomain().webAuthLogin
    val webAuthPassword = appConfigManager.getDomain().webAuthPassword
    // Always empty here, so every AppConfig carries an empty locale path.
    val localePathComponent = ""
    val prefillWithDebugData = appConfigManager.isPrefillWithDebugData()

    return AppConfig(
      domainUrl = domainUrl,
      envName = envName,
      activeStore = activeStore,
      webUrl = webUrl,
      webAuthLogin = webAuthLogin,
      webAuthPassword = webAuthPassword,
      graphQLServerUrl = graphQLServerUrl,
      localePathComponent = localePathComponent,
      prefillWithDebugData = prefillWithDebugData
    )
  }
}

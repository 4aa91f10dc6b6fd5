/*
 * Runs the app launch sequence. It loads cookie consent, checks that a WebView is available,
 * starts the network observer and requests remote configuration, then chooses between a forced
 * update, a recover screen, store selection or the main screen. Blocking screens are shown through
 * the Mavericks state, and one-time signals such as releasing the splash screen or navigating go
 * out on the events flow. The screen calls the retry and update callbacks after the user responds
 * to a blocking state.
 */
package com.lansafen.mobile.launch

import android.util.Log
import android.webkit.CookieManager
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.common.utils.app_info.AppInfo
import com.lansafen.mobile.common.utils.device_info.DeviceInfo
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.cookie_consent.api.component.CookieConsentComponent
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.remote_config.model.RemoteConfiguration
import com.lansafen.mobile.features.store_config.StoreConfigurationEvent
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.launch.model.LaunchEvent
import com.lansafen.mobile.launch.model.LaunchMavericksState
import com.lansafen.mobile.launch.model.LaunchViewState
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The companion factory builds this through Koin, so the dependencies and the initial state come
 * from that definition.
 */
internal class LaunchViewModel(
  initialState: LaunchMavericksState,
  storeConfigurationProvider: StoreConfigurationProvider,
  appConfigComponent: AppConfigComponent,
  appInfo: AppInfo,
  deviceInfo: DeviceInfo,
  authManager: AuthManager,
  networkConnectivityObserver: NetworkConnectivityObserver,
  remoteConfigurationProvider: RemoteConfigurationProvider,
  database: Database,
  cookieConsentComponent: CookieConsentComponent
) : MavericksViewModel<LaunchMavericksState>(initialState) {
  private val storeConfigurationProvider = storeConfigurationProvider
  private val appConfigComponent = appConfigComponent
  private val appInfo = appInfo
  private val deviceInfo = deviceInfo
  private val authManager = authManager
  private val networkConnectivityObserver = networkConnectivityObserver
  private val remoteConfigurationProvider = remoteConfigurationProvider
  private val database = database
  private val cookieConsentComponent = cookieConsentComponent

  /**
   * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
   * suspends until the current collectors take it.
   */
  private val eventFlow: MutableSharedFlow<LaunchEvent> = MutableSharedFlow()
  val events: SharedFlow<LaunchEvent> = this.eventFlow.asSharedFlow()

  /**
   * The launch sequence starts as soon as the view model is created, so the screen does not need
   * to trigger it.
   */
  init {
    initialise()
  }

  private fun initialise() {
    viewModelScope.launch {
      val isInitialised = cookieConsentComponent.loadConsent() != null

      // No consent (null) counts as failure, so the reset-and-retry path in reinitialiseIfNeeded
      // is offered.
      if (!isInitialised) {
        setViewState(LaunchViewState.InitializeUsercentricsFailed)
      } else {
        // getInstance can throw when the device has no usable WebView. The exception becomes null
        // here, so the user sees the WebViewNotInstalled screen instead of a crash.
        val webView = try {
          CookieManager.getInstance()
        } catch (throwable: Throwable) {
          ABLogger.errorWithThrowable(message = "can't get CookieManager instance", throwable = throwable)
          null
        }
        if (webView == null) {
          ABLogger.log(
            BlockingScreenError(),
            mapOf("source" to "app_launch"),
            "No WebView client installed on the device"
          )
          setViewState(LaunchViewState.WebViewNotInstalled)
        } else {
          // The network observer and remote config are started only after consent and the WebView
          // check have both passed.
          networkConnectivityObserver.initialiseNetworkObserver()
          remoteConfigurationProvider.loadRemoteConfiguration(
            onRemoteConfiguration = ::onRemoteConfig
          )
        }
      }
    }
  }

  private fun showRequiredAppUpdate() {
    ABLogger.log(
      Log.WARN,
      BlockingScreenError(),
      mapOf(
        "source" to "app_launch",
        "android_app_version" to appInfo.versionName()
      ),
      "Remote config requires the app to be immediately updated."
    )
    // Passes false here, while requireAppUpdate sets true and also emits a RequireAppUpdate event.
    setViewState(LaunchViewState.RequiredAppUpdate(false))
  }

  /**
   * Cancelling a required update does not let the user continue. The update screen is shown again,
   * and the splash is released again.
   */
  fun onRequiredAppUpdateCancelled() {
    ABLogger.log(
      Log.WARN,
      BlockingScreenError(),
      mapOf("source" to "app_launch"),
      "User canceled running App Required Update."
    )
    showRequiredAppUpdate()
  }

  fun onAppUpdateFailed() {
    ABLogger.log(
      BlockingScreenError(),
      mapOf("source" to "app_launch"),
      "Failed to run App Required Update."
    )
    setViewState(LaunchViewState.RequiredUpdateFailed)
  }

  /**
   * The two initialisation failures are retried from the start; a failed store configuration is
   * loaded again (the store-event collector is still running). Any other state is left alone, so
   * calling this repeatedly is harmless.
   */
  fun reinitialiseIfNeeded() {
    withState {
      when (it.viewState) {
        is LaunchViewState.WebViewNotInstalled -> {
          // The retry runs the whole sequence again, starting with the consent load.
          initialise()
        }
        is LaunchViewState.InitializeUsercentricsFailed -> {
          viewModelScope.launch {
            cookieConsentComponent.reset()
            initialise()
          }
        }
        is LaunchViewState.LoadConfigurationFailed -> {
          storeConfigurationProvider.clear()
        }
        else -> {}
      }
    }
  }

  fun requireAppUpdate() {
    viewModelScope.launch {
      // This replaces the whole state. Unlike setViewState, it emits RequireAppUpdate rather than
      // ReleaseSplashScreen.
      setState { LaunchMavericksState(viewState = LaunchViewState.RequiredAppUpdate(true)) }
      eventFlow.emit(LaunchEvent.RequireAppUpdate)
    }
  }

  /**
   * Every blocking screen goes through here, so the splash is always released when one is shown.
   * The emit runs in its own coroutine because emit suspends and this function does not.
   */
  private fun setViewState(viewState: LaunchViewState) {
    setState { LaunchMavericksState(viewState = viewState) }
    viewModelScope.launch {
      eventFlow.emit(LaunchEvent.ReleaseSplashScreen)
    }
  }

  private fun onRemoteConfig(remoteConfiguration: RemoteConfiguration) {
    val seconds = remoteConfiguration.productsCacheLifetimeInSeconds
    // The cleanup runs on IO next to the launch decision, and that decision does not wait for it
    // to finish.
    viewModelScope.launch(Dispatchers.IO) {
      // For example, a lifetime of 3600 gives a cutoff of now minus 3,600,000 ms, so cached
      // products older than one hour are deleted.
      val dateOlderThan = java.lang.System.currentTimeMillis() - seconds * 1_000
      database.productDao.deleteOlderThan(dateOlderThan)
    }

    val recoverScreen = remoteConfiguration.recoverScreen
    // An immediate update takes precedence over the recover screen. In both of these cases the
    // store-configuration collector is never started.
    if (remoteConfiguration.isImmediateUpdateRequired) {
      showRequiredAppUpdate()
    } else if (recoverScreen != null) {
      ABLogger.log(
        BlockingScreenError(),
        mapOf(
          "source" to "app_launch",
          "rc_mobile_show_recover_screen" to recoverScreen.toString()
        ),
        "Remote config sets the recover screen with the following message: ${recoverScreen.message}"
      )
      setViewState(LaunchViewState.RecoverScreen(recoverScreen.message, recoverScreen.openWebVisible))
    } else {
      viewModelScope.launch {
        // This collector keeps running for the life of the view model scope. After clear(), the
        // reloaded configuration arrives here as a new event.
        storeConfigurationProvider.observeEvents()
          .collect { event ->
            if (event == StoreConfigurationEvent.StoreConfigurationLoadSuccess) {
              // An active store that is already saved skips store resolution and goes straight to
              // the main screen.
              val activeStoreCode = appConfigComponent.getAppConfig().activeStore?.code
              if (activeStoreCode != null) {
                viewModelScope.launch {
                  eventFlow.emit(LaunchEvent.GoToMainScreen)
                }
              } else {
                val isLoggedIn = authManager.isUserLoggedIn()
                val storeConfiguration = storeConfigurationProvider.getConfiguration()
                val defaultStoreCode = storeConfiguration.storeCode
                val stores = storeConfiguration.availableStores.stores
                val deviceLocaleTag = deviceInfo.getLocale().toLanguageTag()
                var selectStoreFeatureEnabled = remoteConfigurationProvider.getRemoteConfiguration().isSelectStoreFeatureEnabled
                // Special case for Austria
                val deviceLocale = if (deviceLocaleTag.equals(other = "de-AT", ignoreCase = true)) {
                  Locale.GERMANY.toLanguageTag()
                } else {
                  deviceLocaleTag
                }
                // An empty default code means the user must choose a store. Auto-selection happens
                // only when the user is logged out, there is more than one store and the feature
                // is enabled. In that case the store whose locale equals the device tag exactly is
                // used, and no match gives null, which shows SelectStore. For example, a de-AT
                // device with stores for de-DE and fr-FR gets the de-DE store with isAutoSelected
                // set to true.
                val activeStore = if (defaultStoreCode.isEmpty()) {
                  null
                } else if (!isLoggedIn && stores.size > 1 && selectStoreFeatureEnabled) {
                  stores.firstOrNull { it.locale == deviceLocale }?.let { ActiveStore(code = it.code, isAutoSelected = true) }
                } else {
                  ActiveStore(defaultStoreCode)
                }

                if (activeStore == null) {
                  setViewState(LaunchViewState.SelectStore)
                } else {
                  appConfigComponent.setActiveStore(activeStore)
                  // If the chosen store is the one whose configuration is loaded, navigation can
                  // go ahead. Otherwise clear() makes the provider load again, and the next
                  // success event reaches the active-store check above.
                  if (activeStore.code == storeConfigurationProvider.getConfiguration().storeCode) {
                    viewModelScope.launch {
                      eventFlow.emit(LaunchEvent.GoToMainScreen)
                    }
                  } else {
                    storeConfigurationProvider.clear()
                  }
                }
              }
            } else if (event is StoreConfigurationEvent.StoreConfigurationLoadFailed) {
              // The failure is logged with its error and shown as LoadConfigurationFailed, which
              // reinitialiseIfNeeded can retry.
              ABLogger.log(
                BlockingScreenError(event.error),
                mapOf("source" to "app_launch"),
                "Failed to load Store Configuration."
              )
              setViewState(LaunchViewState.LoadConfigurationFailed)
            }
          }
      }
    }
  }

  /**
   * The state argument is not used. Koin resolves the instance together with its own initial
   * state.
   */
  companion object : MavericksViewModelFactory<LaunchViewModel, LaunchMavericksState> {
    override fun create(
      viewModelContext: ViewModelContext,
      state: LaunchMavericksState
    ): LaunchViewModel = KoinJavaComponent.get(LaunchViewModel::class.java)
  }
}

/*
 * Declares the Koin wiring for the launch screen's view model and joins it with feature modules
 * into one combined set.
 */
package com.lansafen.mobile.di

import com.lansafen.mobile.features.analytics.di.analyticsModule
import com.lansafen.mobile.features.main.api.di.apiModules
import com.lansafen.mobile.features.remote_config.di.remoteConfigModule
import com.lansafen.mobile.features.select_store.api.di.selectStoreModules
import com.lansafen.mobile.launch.LaunchViewModel
import com.lansafen.mobile.launch.model.LaunchMavericksState
import org.koin.dsl.module

private val implModule = module {
    
    // A factory creates a new LaunchViewModel on each request, starting from a default
    // LaunchMavericksState, with every other argument resolved by type through get().
    factory {
        LaunchViewModel(
            initialState = LaunchMavericksState(),
            storeConfigurationProvider = get(),
            deviceInfo = get(),
            appInfo = get(),
            appConfigComponent = get(),
            authManager = get(),
            remoteConfigurationProvider = get(),
            networkConnectivityObserver = get(),
            database = get(),
            cookieConsentComponent = get()
        )
    }
}

/**
 * The plus operators join the modules in this order into one collection.
 */
val domainModules = selectStoreModules + analyticsModule + remoteConfigModule + implModule + apiModules

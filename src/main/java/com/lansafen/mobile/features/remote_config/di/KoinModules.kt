/*
 * Registers the remote-configuration feature's dependencies with Koin as singletons, so each is
 * built once on first lookup and then shared; constructor arguments are resolved from the same
 * graph through get().
 */
package com.lansafen.mobile.features.remote_config.di

import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProviderImpl
import com.lansafen.mobile.features.remote_config.repository.InAppUpdateManager
import com.lansafen.mobile.features.remote_config.repository.InAppUpdateManagerImpl
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val remoteConfigModule = module {
    single<RemoteConfigurationProvider> { RemoteConfigurationProviderImpl(get()) }
    // androidContext() only works when Koin was started with an Android context, so this binding
    // fails to resolve otherwise.
    single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
    single<InAppUpdateManager> { InAppUpdateManagerImpl(get()) }
}

/*
 * Registers AppConfigManager and the AppConfigComponent binding as Koin singletons, built from
 * dependencies resolved with get().
 */
package com.lansafen.mobile.app_config.api.di

import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.impl.component.AppConfigComponentImpl
import com.lansafen.mobile.app_config.impl.manager.AppConfigManager
import org.koin.dsl.module

val appConfigModule = module {
    // get() must find a SharedPreferencesManager in a loaded module, or resolution fails.
    single { AppConfigManager(get()) }
    single<AppConfigComponent> { AppConfigComponentImpl(get(), get()) }
}

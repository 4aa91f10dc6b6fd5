/*
 * Koin module that builds one lazily created instance each of the preferences manager, bound to
 * its interface, and FileUtils on the application context.
 */
package com.lansafen.mobile.core.di

import com.lansafen.mobile.core.file_utils.FileUtils
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreModule = module {
    single<SharedPreferencesManager> { SharedPreferencesManagerImpl(get()) }
    single { FileUtils(androidContext()) }
}

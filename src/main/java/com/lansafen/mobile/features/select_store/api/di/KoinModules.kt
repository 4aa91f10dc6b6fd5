package com.lansafen.mobile.features.select_store.api.di

import com.lansafen.mobile.features.select_store.impl.di.implModule
import org.koin.core.module.Module

/**
 * The name the app's module lists use; the bindings are in impl.di.implModule.
 */
val selectStoreModules: Module
    get() = implModule

package com.lansafen.mobile.features.auth_manager.api.di

import com.lansafen.mobile.features.auth_manager.impl.di.implModule
import org.koin.core.module.Module

/**
 * The name the auth module list uses; the bindings are in impl.di.implModule.
 */
val authManagerModules: Module
    get() = implModule

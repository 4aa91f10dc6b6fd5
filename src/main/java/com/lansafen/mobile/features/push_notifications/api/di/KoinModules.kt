package com.lansafen.mobile.features.push_notifications.api.di

import com.lansafen.mobile.features.push_notifications.impl.di.implModule
import org.koin.core.module.Module

/**
 * The name the app's module lists use; the bindings are in impl.di.implModule.
 */
val pushNotificationsModule: Module
    get() = implModule

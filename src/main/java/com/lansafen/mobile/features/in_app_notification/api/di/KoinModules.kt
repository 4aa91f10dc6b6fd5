package com.lansafen.mobile.features.in_app_notification.api.di

import com.lansafen.mobile.features.in_app_notification.impl.di.notificationModule
import org.koin.core.module.Module

/**
 * The name the app's module lists use; the bindings are in impl.di.notificationModule.
 */
val inAppNotificationModules: Module
    get() = notificationModule

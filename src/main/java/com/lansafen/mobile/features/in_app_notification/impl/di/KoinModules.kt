/*
 * Registers the notification feature with Koin: a single manager for the container, so every view
 * model the factory creates shares its tag list and event stream.
 */
package com.lansafen.mobile.features.in_app_notification.impl.di

import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.impl.vm.InAppNotificationManagerImpl
import com.lansafen.mobile.features.in_app_notification.impl.vm.InAppNotificationViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal val notificationModule: Module = module {
    single<InAppNotificationManager> {
        InAppNotificationManagerImpl()
    }
    factory {
        InAppNotificationViewModel(
            notificationManager = get(),
        )
    }
}

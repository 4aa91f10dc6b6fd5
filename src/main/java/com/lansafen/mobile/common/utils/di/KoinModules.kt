/*
 * Registers the common utility implementations with Koin as singletons, so each interface resolves
 * to one shared instance.
 */
package com.lansafen.mobile.common.utils.di

import com.lansafen.mobile.common.utils.app_info.AppInfo
import com.lansafen.mobile.common.utils.app_info.AppInfoImpl
import com.lansafen.mobile.common.utils.device_info.DeviceInfo
import com.lansafen.mobile.common.utils.device_info.DeviceInfoImpl
import org.koin.dsl.module

val commonUtilsModule = module {
    // get() takes the constructor argument from the Koin graph.
    single<AppInfo> { AppInfoImpl(get()) }
    single<DeviceInfo> { DeviceInfoImpl() }
}
